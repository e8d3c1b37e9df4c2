/*
 * Holds a client secret, transaction id and action; parsing runs in a SuspendBlock launched on an
 * IO scope.
 */
package com.teldarex.trinum.trinumdal.responses

import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.coroutines2.SuspendBlock

class LoopStripeCreatePaymentIntentResponse: BaseResponse() {

    var clientSecret: String? = null
    var transactionId: String? = null
    var action: String? = null

    /**
     * True only for the exact lowercase string "complete"; a null action gives false.
     */
    val isCompleteAction: Boolean
        get() = action == "complete"

    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, SuspendBlock(this, completion, null, 28), 3)
    }
}
