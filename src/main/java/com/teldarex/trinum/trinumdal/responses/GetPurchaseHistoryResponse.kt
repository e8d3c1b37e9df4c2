/*
 * Holds a purchase history list, parsed by PurchaseHistoryParseContinuation, which is launched on
 * an IO scope with this response and the completion callback.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.ReservationModel
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.PurchaseHistoryParseContinuation

open class GetPurchaseHistoryResponse : BaseResponse() {

    /**
     * Starts null; parseData never sets it directly.
     */
    var history: List<ReservationModel>? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, PurchaseHistoryParseContinuation(this, completion, null), 3)
    }
}
