/*
 * Holds a data string; parseData launches a SuspendBlock on an IO scope with this response,
 * completion and the integer 29.
 */
package com.teldarex.trinum.trinumdal.responses

import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.coroutines2.SuspendBlock

class PostCandyBarFavResponse : BaseResponse() {
    var data: String? = null
    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, SuspendBlock(this, completion, null, 29), 3)
    }
}
