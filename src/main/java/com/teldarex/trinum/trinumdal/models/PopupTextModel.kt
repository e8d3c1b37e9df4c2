/*
 * Parses one popup text block from JSON into its text, a display style and hyperlink parameters,
 * which HyperlinkParamModel.parse builds from the "params" objects. Two keys decide the style, and
 * "type" takes priority over "style".
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject

class PopupTextModel(
    val text: String,
    val style: Style,
    val params: List<HyperlinkParamModel>
): PopupContentModel {

    enum class Style {
        TITLE, BODY, SMALL_PRINT
    }

    companion object {
        fun parse(json: JSONObject) =
            PopupTextModel(
                text = string(json, "content") ?: "",
                style = if (string(json, "type") == "title") {
                    Style.TITLE
                } else {
                    // "default" and any unknown or missing style become BODY, so
                    // {"style":"small_print"} gives SMALL_PRINT but {"style":"big"} gives BODY.
                    string(json, "style")
                        .let { style ->
                            when (style) {
                                "default" -> Style.BODY
                                "title" -> Style.TITLE
                                "small_print" -> Style.SMALL_PRINT
                                else -> Style.BODY
                            }
                        }
                },
                params = json.optJSONArray("params")
                    ?.let { array ->
                        (0 until array.length()).map { i -> array.get(i) as? JSONObject }.filterNotNull()
                            .map(HyperlinkParamModel.Companion::parse)
                    }
                    ?: listOf()
            )
    }
}
