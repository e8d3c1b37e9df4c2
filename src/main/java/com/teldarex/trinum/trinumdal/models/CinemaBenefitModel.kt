/*
 * Maps JSON to a read-only cinema benefit: numeric id and balance, a name, and an expiration date
 * kept as a raw string.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.intValue
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

class CinemaBenefitModel(
    val id: Int,
    val balance: Int,
    val balanceExpirationDate: String,
    val name: String
) {
    companion object {
        fun mapFrom(json: JSONObject): CinemaBenefitModel {
            // Arguments are positional, so their order must match the constructor.
            return CinemaBenefitModel(
                json.intValue("id"),
                json.intValue("balance"),
                json.stringValue("balance_expiration_date"),
                json.stringValue("name")
            )
        }
    }
}
