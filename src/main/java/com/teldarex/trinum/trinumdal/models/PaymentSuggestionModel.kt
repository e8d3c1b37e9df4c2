/*
 * Parses a payment suggestion whose payload arrives as a raw JSON string, under a key that becomes
 * its type. The string is first tried as a JSON array of tickets, then as an object holding a
 * "tickets" array. Candybar items are read from that object's "candybar" array. Each entry goes
 * through MovieTicketModel.parse or CandyBarTransactionModel.parse, and entries that are not JSON
 * objects, or that those parsers reject, are skipped.
 */
package com.teldarex.trinum.trinumdal.models

import extensions.iterateIndices
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.getJSONArray
import com.teldarex.trinum.trinumdal.utils.getJSONObject
import org.json.JSONObject

open class PaymentSuggestionModel : BaseModel {

    override var id: String = ""

    var type: String? = null

    var value: Double? = null

    var tickets: ArrayList<MovieTicketModel>? = null

    var candybar: ArrayList<CandyBarTransactionModel>? = null

    companion object {

        /**
         * Always returns a new model; id and value are not set here, so they keep their defaults.
         */
        fun parse(
            key: String,
            json: String
        ): PaymentSuggestionModel {

            // Read once for the candybar step below, whichever ticket branch runs.
            val jsonObject = json.getJSONObject()

            val suggestion = PaymentSuggestionModel()
            suggestion.type = key

            // An array payload is taken as the ticket list itself; for example, an array of two
            // ticket objects yields up to two tickets.
            val array = json.getJSONArray()
            if (array != null) {
                val list = ArrayList<MovieTicketModel>()
                array.iterateIndices { index ->

                    val obj = array[index]
                    if (obj !is JSONObject) {
                        return@iterateIndices
                    }

                    val element = MovieTicketModel.parse(obj) ?: return@iterateIndices
                    list.add(element)
                }

                suggestion.tickets = list
            } else {
                // Object payload: tickets come from its "tickets" array, and without that array
                // tickets is null rather than an empty list.
                val fallbackObject = json.getJSONObject()
                val ticketsArray = fallbackObject?.array("tickets")
                if (ticketsArray != null) {
                    val list = ArrayList<MovieTicketModel>()
                    ticketsArray.iterateIndices { index ->

                        val obj = ticketsArray[index]
                        if (obj !is JSONObject) {
                            return@iterateIndices
                        }

                        val element = MovieTicketModel.parse(obj) ?: return@iterateIndices
                        list.add(element)
                    }

                    suggestion.tickets = list
                } else {
                    suggestion.tickets = null
                }
            }

            // When no object is read from the payload, candybar is not touched and keeps its null
            // default.
            if (jsonObject != null) {
                val candybarArray = jsonObject.array("candybar")
                if (candybarArray != null) {
                    val list = ArrayList<CandyBarTransactionModel>()
                    candybarArray.iterateIndices { index ->

                        val obj = candybarArray[index]
                        if (obj !is JSONObject) {
                            return@iterateIndices
                        }

                        val element = CandyBarTransactionModel.parse(obj) ?: return@iterateIndices
                        list.add(element)
                    }

                    suggestion.candybar = list
                } else {
                    suggestion.candybar = null
                }
            }

            return suggestion
        }
    }
}
