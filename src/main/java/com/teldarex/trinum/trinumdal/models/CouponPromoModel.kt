/*
 * Immutable promotional coupon entry read from JSON, where id is required and the image and URL
 * may be null.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONException
import org.json.JSONObject

class CouponPromoModel(
    val id: Int,
    val name: String,
    val image: String?,
    val url: String?
) {

    companion object {
        /**
         * getInt throws JSONException when "id" is missing or cannot be read as a number; name
         * falls back to an empty string.
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject): CouponPromoModel {
            return CouponPromoModel(
                json.getInt("id"),
                (json.string( "name") ?: ""),
                json.string( "image"),
                json.string( "url")
            )
        }
    }

}
