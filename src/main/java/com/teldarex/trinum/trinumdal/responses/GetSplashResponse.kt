/*
 * Holds splash data; parseData delegates all parsing to SplashParseContinuation on an IO scope,
 * passing this response and completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.SplashModel
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.SplashParseContinuation

open class GetSplashResponse : BaseResponse() {

    /**
     * Starts null; nothing in this class assigns it.
     */
    var splash: SplashModel? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, SplashParseContinuation(this, completion, null), 3)
    }
}
