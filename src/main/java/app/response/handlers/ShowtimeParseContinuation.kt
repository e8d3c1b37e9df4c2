/*
 * Parses the data object of a showtime response into a MovieShowtimeModel on the response and then
 * runs the callback on the main dispatcher; showtime is null when the data object is absent.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.models.MovieShowtimeModel
import com.teldarex.trinum.trinumdal.responses.GetShowtimeInfoResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowtimeParseContinuation(
    private val response: GetShowtimeInfoResponse,
    private val callback: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val obj = obj(response.response, "data")
    response.showtime = obj?.let { MovieShowtimeModel.parse(it) }
    withContext(Dispatchers.Main) { callback() }
}
}
