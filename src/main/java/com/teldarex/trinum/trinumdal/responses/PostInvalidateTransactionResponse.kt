/*
 * Holds a transaction status; PaymentCoroutine on an IO scope receives this response, completion
 * and 0 as its fourth argument.
 */
package com.teldarex.trinum.trinumdal.responses

import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.PaymentCoroutine

open class PostInvalidateTransactionResponse : BaseResponse() {

    /**
     * Null until assigned outside this class.
     */
    var status: Boolean? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, PaymentCoroutine(
            this,
            completion,
            null,
            0
        ), 3)
    }
}
