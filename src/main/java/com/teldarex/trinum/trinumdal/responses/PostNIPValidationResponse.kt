/*
 * Holds a NIP validity flag; PaymentCoroutine on an IO scope receives this response, completion
 * and 3 as its fourth argument.
 */
package com.teldarex.trinum.trinumdal.responses

import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.PaymentCoroutine

open class PostNIPValidationResponse : BaseResponse() {
    /**
     * Null until assigned elsewhere.
     */
    var isNIPValid : Boolean? = null
    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, PaymentCoroutine(
            this,
            completion,
            null,
            3
        ), 3)
    }
}
