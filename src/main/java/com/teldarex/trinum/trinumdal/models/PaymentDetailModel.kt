/*
 * Fills a PaymentDetailModel with the fee, tax and total amounts of a payment from JSON. The
 * amounts come from two sections. "details" holds a "fees" object and a "taxes" object, plus a
 * service fee and totals of its own. "methods" holds the totals per payment method. The id is
 * supplied by the caller, not read from the JSON.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.double
import com.teldarex.trinum.trinumdal.utils.obj
import org.json.JSONObject

open class PaymentDetailModel : BaseModel {

    override var id: String = ""

    var feeBooking: Double? = null

    var feeService: Double? = null

    var feeTickets: Double? = null

    var taxBooking: Double? = null

    var taxCandybar: Double? = null

    var taxService: Double? = null

    var taxTickets: Double? = null

    var taxTotal: Double? = null

    var totalCandybar: Double? = null

    var totalTickets: Double? = null

    var totalCash: Double? = null

    var totalIe: Double? = null

    var totalPasses: Double? = null

    var reservation: ReservationModel? = null

    companion object {

        /**
         * When a model is passed it is updated in place. A field is only written when its section
         * is present, so a missing "details", "fees", "taxes" or "methods" object leaves that
         * section's earlier values untouched. reservation is never written here.
         */
        fun parse(
            json: JSONObject,
            id: String,
            model: PaymentDetailModel? = null
        ): PaymentDetailModel? {

            var paymentdetail = model
            if (paymentdetail == null) {
                paymentdetail = PaymentDetailModel()
            }

            paymentdetail.id = id

            val details = json.obj("details")
            if (details != null) {
                val fees = details.obj("fees")
                if (fees != null) {
                    paymentdetail.feeBooking = fees.double("booking")
                    paymentdetail.feeTickets = fees.double("tickets")
                }

                val taxes = details.obj("taxes")
                if (taxes != null) {
                    paymentdetail.taxBooking = taxes.double("booking")
                    paymentdetail.taxCandybar = taxes.double("candybar")
                    paymentdetail.taxService = taxes.double("service_fee")
                    paymentdetail.taxTickets = taxes.double("tickets")
                    paymentdetail.taxTotal = taxes.double("total")
                }

                // The service fee and the ticket and candybar totals sit directly in "details",
                // outside "fees", and are read even when "fees" is absent.
                paymentdetail.feeService = details.double("service_fee")
                paymentdetail.totalTickets = details.double("tickets")
                paymentdetail.totalCandybar = details.double("candybar")
            }

            // Per-method totals: "ie", "cash" and "passes" go to totalIe, totalCash and
            // totalPasses.
            val methods = json.obj("methods")
            if (methods != null) {
                paymentdetail.totalIe = methods.double("ie")
                paymentdetail.totalCash = methods.double("cash")
                paymentdetail.totalPasses = methods.double("passes")
            }

            return paymentdetail
        }
    }
}
