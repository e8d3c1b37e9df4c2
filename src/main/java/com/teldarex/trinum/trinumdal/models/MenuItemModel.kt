/*
 * Parses a menu entry and turns each member of its icons object into a MenuIconModel, using the
 * member name as the style. Title falls back to optString's empty string and position to optInt's
 * zero.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class MenuItemModel(
    val title: String,
    val url: String?,
    val deeplink: String?,
    val icons: List<MenuIconModel>,
    val position: Int
) {
    companion object {
        fun parse(json: JSONObject): MenuItemModel {
            val title = json.optString("title")
            val url = string(json, "url")
            val deeplink = string(json, "deeplink")
            val pos = json.optInt("position")
            val iconsObj = obj(json, "icons")
            val icons = iconsObj?.let {
                // Members of icons that are not JSON objects are skipped, so {"dark": {...}, "x":
                // 1} yields one icon. List order follows the key iterator.
                it.keys().asSequence().mapNotNull { key ->
                    val value = it[key]
                    (value as? JSONObject)?.let { obj ->
                        MenuIconModel.parse(key, obj)
                    }
                }.toList()
            } ?: emptyList()
            return MenuItemModel(title, url, deeplink, icons, pos)
        }
    }
}
