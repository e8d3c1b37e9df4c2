/*
 * Response with no fields of its own; parseData launches UserUpdateContinuation on the IO
 * dispatcher with this response and the completion callback.
 */
package com.teldarex.trinum.trinumdal.responses

import app.response.handlers.UserUpdateContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class PutMeResponse : BaseResponse() {

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = UserUpdateContinuation(this, completion, null))
    }

}
