/*
 * Holds the clientSecret and transactionId of a created Stripe payment intent; parseData launches
 * PaymentCoroutine on the IO dispatcher with this response, callback and 9.
 */
package com.teldarex.trinum.trinumdal.responses

import app.response.handlers.PaymentCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StripeCreatePaymentIntentResponse : BaseResponse() {
    var clientSecret: String? = null
    var transactionId: String? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = PaymentCoroutine(this, completion, null, 9))
    }
}
