/*
 * Declares no fields; AvatarUpdateHandler, launched on an IO scope, receives this response and
 * completion.
 */
package com.teldarex.trinum.trinumdal.responses

import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.AvatarUpdateHandler

open class PostMeAvatarResponse : BaseResponse() {
    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, AvatarUpdateHandler(this, completion, null), 3)
    }
}
