/*
 * Wraps one showtime model; parsing is handed to ShowtimeParseContinuation, launched on an IO
 * scope with this object and the caller's completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.MovieShowtimeModel
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.ShowtimeParseContinuation

open class GetShowtimeInfoResponse : BaseResponse() {
    /**
     * Null until assigned outside this class.
     */
    var showtime: MovieShowtimeModel? = null
    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, ShowtimeParseContinuation(this, completion, null), 3)
    }
}
