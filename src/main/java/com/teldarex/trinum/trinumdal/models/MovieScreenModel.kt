/*
 * Holds the two screen images, read from "image_light" and "image_dark" (stored as imageNight),
 * with a null from the helper becoming an empty string.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class MovieScreenModel(val imageLight: String, val imageNight: String) {

    companion object {
        fun parse(jsonObject: JSONObject): MovieScreenModel {
            return MovieScreenModel(
                    jsonObject.string("image_light") ?: "",
                    jsonObject.string("image_dark") ?: ""
            )
        }
    }
}
