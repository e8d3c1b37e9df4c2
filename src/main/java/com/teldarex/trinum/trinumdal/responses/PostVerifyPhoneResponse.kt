/*
 * Holds an optional message; parseData launches PaymentCoroutine on the IO dispatcher with this
 * response, the completion callback and the integer 7.
 */
package com.teldarex.trinum.trinumdal.responses

import app.response.handlers.PaymentCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostVerifyPhoneResponse : BaseResponse() {
    var message: String? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = PaymentCoroutine(this, completion, null, 7))
    }
}
