/*
 * Holds register options and a payment gateway; LoadLoopRegisterOptions, launched on an IO scope,
 * receives this response and completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.LoopProcedureOptionModel
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.LoadLoopRegisterOptions

class LoopRegisterOptionsResponse : BaseResponse() {
    /**
     * Uses the same option model as LoopProcedureOptionsResponse; starts empty.
     */
    var options: List<LoopProcedureOptionModel> = listOf()
    var paymentGateway: String = ""
    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, LoadLoopRegisterOptions(this, completion, null), 3)
    }
}
