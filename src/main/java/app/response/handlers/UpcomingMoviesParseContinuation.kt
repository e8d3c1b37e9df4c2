/*
 * Parses the movies array inside the data object of an upcoming movies response into MovieModel
 * entries on the response, then runs the callback on the main dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.models.MovieModel
import com.teldarex.trinum.trinumdal.responses.GetUpcomingMoviesResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class UpcomingMoviesParseContinuation(
    private val response: GetUpcomingMoviesResponse,
    private val callback: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val array = obj(response.response, "data")?.let { array(it, "movies") }
    // Unlike the states handler, a missing data object or movies array assigns null here,
    // replacing any earlier list.
    response.upcomingMovies = array?.let { jSONArray ->
        ArrayList<MovieModel>().apply {
            for (i in 0 until jSONArray.length()) {
                // Entries that are not objects, or that MovieModel.parse maps to null, are
                // dropped, so list positions can differ from the source array.
                val jsonObject = jSONArray.get(i) as? JSONObject ?: continue
                MovieModel.parse(jsonObject)?.let { add(it) }
            }
        }
    }
    withContext(Dispatchers.Main) { callback() }
}
}
