/*
 * Holds a success flag and code; parsing goes through PaymentCoroutine on an IO scope, with 2 as
 * its fourth argument.
 */
package com.teldarex.trinum.trinumdal.responses

import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.PaymentCoroutine

class PostMeActivateCouponResponse : BaseResponse() {
    /**
     * Defaults to false, not null.
     */
    var success : Boolean = false
    var code: String? = null
    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, PaymentCoroutine(
            this,
            completion,
            null,
            2
        ), 3)
    }
}
