/*
 * Holds a list of states; parseData hands this response and completion to StatesParseContinuation,
 * launched on an IO scope.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.StateModel
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.StatesParseContinuation

class GetStatesResponse : BaseResponse() {
    /**
     * Null, not empty, until assigned elsewhere.
     */
    var states: List<StateModel>? = null
    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, StatesParseContinuation(this, completion, null), 3)
    }
}
