/*
 * Holds a status and payment URL; PaymentCoroutine on an IO scope receives this response,
 * completion and 1 as its fourth argument.
 */
package com.teldarex.trinum.trinumdal.responses

import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.PaymentCoroutine

open class PostLoopPaymentUrlResponse : BaseResponse() {

    var status: String? = null
    var paymentUrl: String? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, PaymentCoroutine(
            this,
            completion,
            null,
            1
        ), 3)
    }
}
