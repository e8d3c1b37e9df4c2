/*
 * Holds upcoming movies; parsing runs through UpcomingMoviesParseContinuation, launched on an
 * IO-dispatcher scope with this response and completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.MovieModel
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import app.response.handlers.UpcomingMoviesParseContinuation

class GetUpcomingMoviesResponse : BaseResponse() {
    /**
     * Mutable ArrayList that starts null rather than empty; this class never assigns it.
     */
    var upcomingMovies: ArrayList<MovieModel>? = null
    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, UpcomingMoviesParseContinuation(this, completion, null), 3)
    }
}
