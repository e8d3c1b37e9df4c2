/*
 * Reads a card-brand restriction and the error message that goes with it from JSON.
 */
package com.teldarex.trinum.trinumdal.models

import org.json.JSONObject

class PaymentConstraintModel(val cardBrand: String, val errorMsg: String) {

    companion object {

        /**
         * Returns null when "card_brand" is missing; a missing "error_message" becomes an empty
         * string through optString.
         */
        fun parse(json: JSONObject): PaymentConstraintModel? {
            return PaymentConstraintModel(
                cardBrand = if (json.has("card_brand")) json.getString("card_brand") else return null,
                errorMsg = json.optString("error_message")
            )
        }
    }
}
