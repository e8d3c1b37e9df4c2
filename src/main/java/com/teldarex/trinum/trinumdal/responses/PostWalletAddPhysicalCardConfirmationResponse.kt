/*
 * Card-confirmation response whose success flag starts false; parseData launches PaymentCoroutine
 * on the IO dispatcher with this response, the callback and 8.
 */
package com.teldarex.trinum.trinumdal.responses

import app.response.handlers.PaymentCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostWalletAddPhysicalCardConfirmationResponse : BaseResponse() {

    var success = false

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = PaymentCoroutine(this, completion, null, 8))
    }
}
