/*
 * Builds or refreshes a MovieTicketModel from one ticket JSON object. parse assigns every field on
 * each call, so a reused model keeps none of its old values. Nested payment data goes to
 * PaymentElementModel.parse, and the two id lists are collected from JSON arrays of numbers.
 */
package com.teldarex.trinum.trinumdal.models

import app.jalrinia.DrawHelpers
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.boolean_
import com.teldarex.trinum.trinumdal.utils.double_
import com.teldarex.trinum.trinumdal.utils.int_
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import org.json.JSONObject
import java.util.UUID

class MovieTicketModel : BaseModel {
    override var id: String = ""
    var name: String? = null
    var description: String? = null
    var price: Double? = null
    var fee: Double? = null
    var max: String? = null
    var combinable: Boolean? = null
    var cantCombine: ArrayList<String>? = null
    var loyaltyLevel: ArrayList<String>? = null
    var pcMultiplier: String? = null
    var qty: Int? = null
    var payment: PaymentElementModel? = null
    var tax: Double? = null
    var type: String? = null
    var coupon: String? = null
    var extra : JSONObject? = null
    var paymentMultiplier: String? = null

    companion object{
        fun parse(json: JSONObject, model: MovieTicketModel? = null): MovieTicketModel {
            val ticket = model ?: MovieTicketModel()
            // Without an id key a random UUID is used, so reparsing the same id-less JSON gives a
            // different id each time.
            ticket.id = string(json, "id") ?: UUID.randomUUID().toString()
            ticket.name = string(json,"name")
            // The description key wins; desc is read only when description yields null.
            ticket.description = string(json,"description") ?: string(json,"desc")
            ticket.price = double_(json,"price")
            ticket.fee = double_(json,"fee")
            ticket.tax = double_(json,"tax")
            ticket.max = string(json,"max")
            ticket.combinable = boolean_(json,"combinable")
            ticket.pcMultiplier = string(json,"pcmultiplier")
            ticket.qty = int_(json,"qty")
            ticket.type = string(json,"type")
            ticket.coupon = string(json,"coupon")
            ticket.extra = obj(json,"extra")
            val paymentJson = obj(json,"payment")

            // The existing payment object is handed on for reuse; if the payment key yields null,
            // the field is reset to null.
            ticket.payment = paymentJson?.let {PaymentElementModel.parse(it,ticket.payment)}

            // Only numeric entries are kept, turned to text by toString, so 12 becomes "12" and
            // 12.5 becomes "12.5", while a string entry such as "12" is dropped. A missing array
            // leaves null and an empty one gives an empty list.
            ticket.cantCombine = array(json,"cant_combine_with")?.let { attrArray ->
                val list = arrayListOf<String>()
                for (a in DrawHelpers.iterateIndices(attrArray, 0))
                    (attrArray[a] as? Number)?.toString()?.let {
                        list.add(it)
                    }
                list
            }

            // Uses the same rule as cant_combine_with: numeric entries only.
            ticket.loyaltyLevel = array(json,"loyalty_level")?.let { loyaltyArray ->
                val list = arrayListOf<String>()
                for (a in DrawHelpers.iterateIndices(loyaltyArray, 0))
                    (loyaltyArray[a] as? Number)?.toString()?.let {
                        list.add(it)
                    }
                list
            }

            // Reads the same pcmultiplier key as pcMultiplier, so both fields end up with the same
            // value.
            ticket.paymentMultiplier = string(json,"pcmultiplier")
            return ticket
        }
    }
}
