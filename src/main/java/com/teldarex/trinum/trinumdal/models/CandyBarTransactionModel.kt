/*
 * Maps a JSON object onto a read-only transaction record: scalar fields are read directly, the
 * "configs" array becomes a list of parsed config transactions, and an optional "payment" object
 * becomes a payment element.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.doubleValue
import com.teldarex.trinum.trinumdal.utils.intValue
import com.teldarex.trinum.trinumdal.utils.long_
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

class CandyBarTransactionModel(
    val id: String,
    val qty: Int,
    val type: Long?,
    val price: Double,
    val comments: String,
    val configs: List<CandyBarConfigTransactionModel>,
    val payment: PaymentElementModel? = null
) {
    companion object {
        fun parse(json: JSONObject): CandyBarTransactionModel {
            // Only type and payment can end up null; a missing "configs" array gives an empty
            // list, and entries that are not objects or parse to null are skipped, so two valid
            // entries out of three give two configs.
            return CandyBarTransactionModel(
                id = json.stringValue("id"),
                qty = json.intValue("qty"),
                type = json.long_("type"),
                price = json.doubleValue("price"),
                comments = json.stringValue("comments"),
                configs = json.array("configs")?.let { configs ->
                    mutableListOf<CandyBarConfigTransactionModel>().apply {
                        for (index in 0 until configs.length()) {
                            (configs.get(index) as? JSONObject)?.let {
                                CandyBarConfigTransactionModel.parse(it)?.let {
                                    add(it)
                                }
                            }
                        }
                    }
                } ?: listOf(),
                payment = json.obj("payment")?.let { PaymentElementModel.parse(it) }
            )
        }
    }
}
