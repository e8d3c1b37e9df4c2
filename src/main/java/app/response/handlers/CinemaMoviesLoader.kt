/*
 * Fills the response's movie list from its top-level "data" array, then runs the callback on the
 * main dispatcher.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.models.MovieModel
import com.teldarex.trinum.trinumdal.responses.GetCinemaMoviesResponse
import com.teldarex.trinum.trinumdal.utils.array
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadCinemaMovies(response: GetCinemaMoviesResponse, handler: () -> Unit) {
  val array = array(response.response, "data")

  // Non-object entries are skipped, and a missing array leaves movies null instead of an empty
  // list.
  response.movies = array?.let { items ->
    (0 until items.length()).mapNotNullTo(ArrayList<MovieModel>()) { index ->
      (items.get(index) as? JSONObject)?.let { item -> MovieModel.parse(item) }
    }
  }
  withContext(Dispatchers.Main) { handler() }
}
