/*
 * Four optional strings describing an action, read from a JSON object that may itself be null.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class IEActionModel(
    val action: String?, val title: String?,
    val label: String?,  val url: String?
) {
    companion object {
        /**
         * A null jsonObject is accepted and yields a model whose four fields are all null, so
         * parse never fails for lack of input.
         */
        fun parse(jsonObject: JSONObject?): IEActionModel {
            return IEActionModel(
                jsonObject?.string("action"),
                jsonObject?.string("title"),
                jsonObject?.string("label"),
                jsonObject?.string("url")
            )
        }
    }
}
