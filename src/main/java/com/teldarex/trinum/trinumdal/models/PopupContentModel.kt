/*
 * Maps popup content JSON entries to concrete content models by their "type" field.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

interface PopupContentModel {

    companion object {

        /**
         * "title" and "text" both yield a PopupTextModel; an unknown or missing type yields null.
         */
        fun parse(jsonObject: JSONObject): PopupContentModel? {
            when (jsonObject.string("type")) {
                "title" -> return PopupTextModel.parse(jsonObject)
                "icon" -> return PopupIconModel.parse(jsonObject)
                "text" -> return PopupTextModel.parse(jsonObject)
                "buttons" -> return PopupButtonsGroupModel.parse(jsonObject)
                else -> return null
            }
        }

        fun parseList(jsonObject: JSONObject): List<PopupContentModel> {
            // A missing or non-array "content" gives an empty list; entries that are not objects,
            // or that parse to null, are dropped, and the rest keep their order.
            val array = jsonObject.optJSONArray("content") ?: return emptyList()

            return (0 until array.length())
                .map { index -> array.get(index) }
                .mapNotNull { value -> value as? JSONObject }
                .mapNotNull { json -> parse(json) }
        }
    }
}
