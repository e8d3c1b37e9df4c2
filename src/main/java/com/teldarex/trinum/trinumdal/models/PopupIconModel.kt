/*
 * Holds the image url of an icon entry in popup content, read from its "url" field; the url may be
 * null.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class PopupIconModel(var url: String? = null) : PopupContentModel {

    companion object {

        fun parse(jsonObject: JSONObject): PopupIconModel {
            return PopupIconModel(
                url = jsonObject.string("url")
            )
        }
    }
}
