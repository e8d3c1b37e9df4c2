/*
 * Label and URL pair read from JSON; both values always end up non-null.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class HyperlinkParamModel(
    val label: String,
    val url: String
) {
    companion object {
        /**
         * A missing label or url becomes an empty string, so check for emptiness rather than null.
         */
        fun parse(jsonObject: JSONObject): HyperlinkParamModel {
            return HyperlinkParamModel(
                jsonObject.string( "label") ?: "",
                jsonObject.string( "url") ?: ""
            )
        }
    }
}
