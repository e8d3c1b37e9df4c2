/*
 * Builds a wide promo from one JSON object: id, name, image, deeplink and cinemas are optional and
 * read through the nullable helpers, while url is required.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.int
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.withHTTPS

import org.json.JSONException
import org.json.JSONObject

class WidePromoModel(
    val id: Int?,
    val name: String?,
    val imageUrl: String?,
    val url: String?,
    val deeplink: String?,
    val cinemas: List<Int>?
) {
    companion object {
        /**
         * getString throws JSONException when url is missing, and GetPromosResponse catches it to
         * skip that entry.
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject): WidePromoModel {
            // For cinemas, [3, "4", 7] yields [3, 7], and cinemas is null when array returns null.
            return WidePromoModel(
                json.int("id"),
                json.string("name"),
                json.string("image_app_url").withHTTPS(),
                json.getString("url"),
                json.string("deeplink"),
                json.array("cinemas")?.let { array ->
                    // Only integer entries are kept
                    (0 until array.length())
                        .mapNotNull { array[it] as? Int }
                        .toList()
                }
            )
        }
    }
}
