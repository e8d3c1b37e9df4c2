package app.response.handlers

import com.teldarex.trinum.trinumdal.models.MovieShowtimeModel
import com.teldarex.trinum.trinumdal.responses.GetShowtimeInfoResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShowtimeParseContinuation(
    response: GetShowtimeInfoResponse,
    callback: () -> Unit
) {
    val obj = obj(response.response, "data")
    // A missing data object sets showtime to null instead of keeping a previous value.
    response.showtime = obj?.let { MovieShowtimeModel.parse(it) }
    withContext(Dispatchers.Main) { callback() }
}
