/*
 * Label plus an optional deeplink and URL for an extra button, read from JSON.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class ExtraButtonModel(val label: String, val deeplink: String?, val url: String?) {
    companion object {
        /**
         * label becomes "" when absent, and both deeplink and url may be null together, so callers
         * need a case for neither.
         */
        fun parse(jsonObject: JSONObject): ExtraButtonModel {
            return ExtraButtonModel(
                jsonObject.string("label") ?: "",
                jsonObject.string("deeplink"),
                jsonObject.string("url")
            )
        }
    }
}
