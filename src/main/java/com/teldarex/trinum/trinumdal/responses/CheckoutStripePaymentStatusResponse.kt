/*
 * Extends the Stripe status parse with the reservation, which is filled only when success is true
 * and stays null otherwise.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.ReservationModel
import org.json.JSONObject

class CheckoutStripePaymentStatusResponse : BaseStripePaymentStatusResponse() {
    var reservation: ReservationModel? = null
    override fun parseSuccessData(data: JSONObject) {
        reservation = ReservationModel.parse(data)
    }
}
