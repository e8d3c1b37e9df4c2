/*
 * Holds a wallet card's balance. parse reads it with org.json's opt getters, which return 0 for a
 * missing numeric key, so the nullable Int fields are never null after parse.
 */
package com.teldarex.trinum.trinumdal.models

import org.json.JSONObject

class WalletCardBalanceModel (
    val money: Int?,
    val tickets: Int?,
    val combos: Int?,
    val expirationDate: String
) {
    companion object {
        fun parse(json: JSONObject) : WalletCardBalanceModel {
            val money = json.optInt("money")
            val tickets = json.optInt("tickets")
            val combos = json.optInt("combos")
            val expirationDate = json.optString("expirationDate")
            return WalletCardBalanceModel(money, tickets, combos, expirationDate)
        }
    }
}
