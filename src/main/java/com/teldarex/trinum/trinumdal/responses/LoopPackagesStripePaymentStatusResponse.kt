/*
 * Stripe payment status response whose success-data parsing does nothing.
 */
package com.teldarex.trinum.trinumdal.responses

import org.json.JSONObject

class LoopPackagesStripePaymentStatusResponse : BaseStripePaymentStatusResponse() {
    override fun parseSuccessData(data: JSONObject) {}
}
