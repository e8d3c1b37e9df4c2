/*
 * Immutable coupon category read from JSON; name falls back to an empty string, while both icons
 * and the color may stay null.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.withHTTPS
import org.json.JSONException
import org.json.JSONObject

class CouponCategoryModel(
    val id: String,
    val name: String,
    val icon: String?,
    val iconSelected: String?,
    val color: String?
) {

    companion object {

        /**
         * A missing "id" throws JSONException from getString. Both icon URLs are passed through
         * withHTTPS, but color is stored as read.
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject): CouponCategoryModel {
            return CouponCategoryModel(
                json.getString("id"),
                (json.string("name") ?: ""),
                withHTTPS(json.string("icon")),
                withHTTPS(json.string("icon_selected")),
                json.string("color")
            )
        }

    }

}
