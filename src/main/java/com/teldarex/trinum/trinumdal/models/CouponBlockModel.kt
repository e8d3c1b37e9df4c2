/*
 * Immutable coupon block read from JSON, where only id is required and a missing name or icon
 * becomes an empty string.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONException
import org.json.JSONObject

class CouponBlockModel(val id: String, val name: String, val icon: String) {

    companion object {
        /**
         * JSONObject.getString throws JSONException when "id" is absent, and the annotation
         * declares that for Java callers.
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject): CouponBlockModel {
            return CouponBlockModel(
                json.getString("id"),
                (json.string("name") ?: ""),
                (json.string("icon") ?: "")
            )
        }
    }

}
