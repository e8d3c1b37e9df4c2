/*
 * Wraps one icon entry whose style comes from the caller's key, while default and active come from
 * optString, which gives an empty string when a key is absent.
 */
package com.teldarex.trinum.trinumdal.models

import org.json.JSONObject

class MenuIconModel(
    val style: String,
    val default: String,
    val active: String
) {
    companion object {
        fun parse(style: String, json: JSONObject): MenuIconModel {
            return MenuIconModel(
                style = style,
                default = json.optString("default"),
                active = json.optString("active")
            )
        }
    }
}
