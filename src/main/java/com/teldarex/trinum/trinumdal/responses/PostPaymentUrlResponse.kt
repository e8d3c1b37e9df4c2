/*
 * Holds a payment URL; PaymentCoroutine on an IO scope receives this response, completion and 4 as
 * its fourth argument.
 */
package com.teldarex.trinum.trinumdal.responses

import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.PaymentCoroutine

open class PostPaymentUrlResponse : BaseResponse() {
    /**
     * Null until assigned elsewhere.
     */
    var paymentUrl: String? = null
    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, PaymentCoroutine(
            this,
            completion,
            null,
            4
        ), 3)
    }
}
