/*
 * Wallet-card Stripe payment status response whose parseSuccessData does nothing with the payload.
 */
package com.teldarex.trinum.trinumdal.responses

import org.json.JSONObject

class PostWalletCardStripePaymentStatusResponse : BaseStripePaymentStatusResponse() {

    override fun parseSuccessData(data: JSONObject) {
        // Nothing to do
    }

}
