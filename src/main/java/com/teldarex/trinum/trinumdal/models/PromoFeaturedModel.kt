/*
 * Reads a featured promotion from one JSON object: its link target, background colour, display
 * position, and web and app image urls.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.intValue
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import com.teldarex.trinum.trinumdal.utils.withHTTPS
import org.json.JSONObject

class PromoFeaturedModel(
    val id: String,
    val deeplink: String?,
    val url: String?,
    val target: String?,
    val backgroundColor: String?,
    val position: Int,
    val imageWebUrl: String?,
    val imageAppUrl: String?
) {

    companion object {

        /**
         * url and both image urls pass through withHTTPS, while deeplink is kept as given;
         * position comes from intValue, so it is never null, and id comes from stringValue.
         */
        fun parse(json: JSONObject): PromoFeaturedModel {

            return PromoFeaturedModel(
                id = json.stringValue("id"),
                deeplink = json.string("deeplink"),
                url = json.string("url")?.withHTTPS(),
                target = json.string("target"),
                backgroundColor = json.string("background_color"),
                position = json.intValue("position"),
                imageWebUrl = json.string("image_web_url")?.withHTTPS(),
                imageAppUrl = json.string("image_app_url")?.withHTTPS()
            )
        }
    }
}
