/*
 * Holds one style's color strings, parsed into a caller-supplied or new instance. Each call
 * reassigns all four fields, so a key absent from the JSON clears any earlier value to null.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class MovieColorsByStyleModel {
    var accent: String? = null
    var background: String? = null
    var text: String? = null
    var buttonText: String? = null

    companion object {
        fun parse(json: JSONObject, model: MovieColorsByStyleModel? = null): MovieColorsByStyleModel {
            val m = model ?: MovieColorsByStyleModel()
            m.accent = string(json, "accent")
            m.background = string(json, "background")
            m.text = string(json, "text")
            m.buttonText = string(json, "button_text")
            return m
        }
    }
}
