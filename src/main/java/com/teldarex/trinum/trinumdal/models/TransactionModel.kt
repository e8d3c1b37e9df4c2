/*
 * Turns transaction JSON into a TransactionModel covering the seat layout, chosen seats, tax and
 * fee breakdowns, and payment gateway details and constraints. parse fills most fields from one
 * object, while addPaymentMethods and addPaypalUrl each update a single field from a separate
 * object. Every entry point can write into an existing model, so several responses can be merged
 * into one instance. parse never assigns paymentSuggestions, so suggestions added earlier survive
 * a later parse.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.boolean_
import com.teldarex.trinum.trinumdal.utils.int_
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONException
import org.json.JSONObject

open class TransactionModel : BaseModel {
    override var id: String = ""
    var timeout: String? = null
    var timeoutTime: String? = null
    var timestamp: String? = null
    var layout: ArrayList<AuditoriumLineModel>? = null
    var seats: ArrayList<AuditoriumSeatModel>? = null
    var seatsCount: Int? = null
    var taxes: TaxModel? = null
    var fees: TaxModel? = null
    var paymentSuggestions: ArrayList<PaymentSuggestionModel>? = null
    var paypalUrl: String? = null
    var reservation: ReservationModel? = null
    var isOpenPayAvailable = false
    var paymentGateway: String? = null
    var paymentMethods: ArrayList<String>? = null
    var paymentConstraints: List<PaymentConstraintModel>? = null


    companion object {
        fun parse(json: JSONObject, model: TransactionModel? = null): TransactionModel {
            val retorno = model ?: TransactionModel()

            // The id is read from "transaction_id", the same key later used as the id of the taxes
            // and fees objects.
            retorno.id = json.stringValue("transaction_id")
            retorno.timeout = json.string("timeout")
            retorno.timeoutTime = json.string("timeout_time")
            retorno.timestamp = json.string("timestamp")
            retorno.paypalUrl = json.string("redirect_url")
            retorno.paymentGateway =  json.string("payment_gateway")

            retorno.layout = json.array("layout")?.let { array ->
                val layout = ArrayList<AuditoriumLineModel>()
                for (i in array.indices) {
                    (array.get(i) as? JSONObject)?.let {
                        layout += AuditoriumLineModel.parse(it) ?: return@let
                    }
                }
                return@let layout
            }

            // Unlike layout, seats arrive as plain strings, so non-string entries are skipped and
            // each string goes to AuditoriumSeatModel.parse.
            retorno.seats = json.array("seats")?.let { array ->
                val seats = ArrayList<AuditoriumSeatModel>()
                for (i in array.indices) {
                    (array.get(i) as? String)?.let {
                        seats += AuditoriumSeatModel.parse(it) ?: return@let
                    }
                }
                return@let seats
            }

            retorno.seatsCount = json.int_("seats_count")
            // The current taxes object is passed as the target, so it is updated in place rather
            // than replaced. When "taxes" is absent the let yields null and taxes is cleared; fees
            // below behaves the same way.
            retorno.taxes = json.obj("taxes")?.let {
                retorno.taxes = TaxModel.parse(it, json.stringValue("transaction_id"), retorno.taxes)
                return@let retorno.taxes
            }
            retorno.fees = json.obj("fees")?.let {
                retorno.fees = TaxModel.parse(it, json.stringValue("transaction_id"), retorno.fees)
                return@let retorno.fees
            }
            // Comparing with true turns a missing or null flag into false.
            retorno.isOpenPayAvailable = json.boolean_("openpay") == true

            retorno.paymentMethods = json.array("payment_methods")?.let { array ->
                val paymentMethods = ArrayList<String>()
                for (i in array.indices) {
                    (array.get(i) as? String)?.let { paymentMethod ->
                        paymentMethods += paymentMethod
                    }
                }
                return@let paymentMethods
            }

            retorno.paymentConstraints = json.array("payment_constraints")?.let { array ->
                val paymentsConstraints = ArrayList<PaymentConstraintModel>()
                for (i in array.indices) {
                    ((array.get(i) as? JSONObject)?.let { obj ->
                        paymentsConstraints += PaymentConstraintModel.parse(obj) ?: return@let
                    })
                }
                // toList gives this field a read-only List, unlike the ArrayList fields above.
                return@let paymentsConstraints.toList()
            }

            return retorno
        }

        @Throws(JSONException::class)
        fun addPaymentMethods(json: JSONObject, model: TransactionModel? = null): TransactionModel {
            val retorno = model ?: TransactionModel()

            // A fresh list always replaces any earlier suggestions, even when the JSON has no keys
            // and the list stays empty.
            val paymentSuggestions = ArrayList<PaymentSuggestionModel>()
            val keyIt = json.keys()
            while (keyIt.hasNext()) {
                // Each key and the string form of its value go to PaymentSuggestionModel.parse;
                // entries for which it returns null are left out.
                val key = keyIt.next()
                json.get(key)?.let {
                    paymentSuggestions += PaymentSuggestionModel.parse(key, it.toString())?:return@let
                }
            }

            retorno.paymentSuggestions = paymentSuggestions

            return retorno
        }

        fun addPaypalUrl(json: JSONObject, model: TransactionModel? = null): TransactionModel {
            val retorno = model ?: TransactionModel()

            // Only paypalUrl changes, read from the same "redirect_url" key that parse uses.
            retorno.paypalUrl = json.string("redirect_url")

            return retorno
        }
    }
}
