/*
 * Declares no fields; LoginResultHandler, launched on an IO scope, receives this response and
 * completion.
 */
package com.teldarex.trinum.trinumdal.responses

import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.LoginResultHandler

open class PostLoginResponse : BaseResponse() {

    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, LoginResultHandler(this, completion, null), 3)
    }
}
