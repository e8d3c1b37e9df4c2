/*
 * Builds a popup's group of buttons from JSON. The outer parse reads the "content" array and
 * passes each object entry to ButtonModel.parse, which reads label, type and deeplink. Missing
 * text fields become empty strings and unknown types fall back to PRIMARY, so gaps in the JSON get
 * defaults instead of nulls.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class PopupButtonsGroupModel(
    val buttons: List<ButtonModel>,
): PopupContentModel {

    class ButtonModel(
        val label: String,
        val type: Type,
        val deeplink: String,
    ) {
        enum class Type {
            PRIMARY, CANCEL
        }

        companion object {
            /**
             * Only the exact lowercase "cancel" gives CANCEL, so "Cancel" or a missing type yields
             * PRIMARY.
             */
            fun parse(jsonObject: JSONObject) =
                ButtonModel(
                    label = string(jsonObject, "label") ?: "",
                    type = string(jsonObject, "type")
                        .let { value ->
                            when (value) {
                                "primary" -> Type.PRIMARY
                                "cancel" -> Type.CANCEL
                                else -> Type.PRIMARY
                            }
                        },
                    deeplink = string(jsonObject, "deeplink") ?: "",
                )
        }
    }

    companion object {
        /**
         * A missing "content" array gives an empty list, and entries that are not objects are
         * dropped, so [{"label":"OK"}, 5] yields one button.
         */
        fun parse(jsonObject: JSONObject) =
            PopupButtonsGroupModel(
                buttons = jsonObject.optJSONArray("content")
                    ?.let { array ->
                        (0 until array.length()).map { i -> array.get(i) as? JSONObject }.filterNotNull()
                            .map(ButtonModel.Companion::parse)
                    }
                    ?: listOf()
            )
    }
}
