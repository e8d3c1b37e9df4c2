/*
 * Fills the response's cinema list from its top-level "data" array, then runs the callback on the
 * main dispatcher.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.responses.GetLocationCinemasResponse
import com.teldarex.trinum.trinumdal.utils.array
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadLocationCinemas(response: GetLocationCinemasResponse, handler: () -> Unit) {
  val array = array(response.response, "data")

  // Non-object entries are dropped, and a missing array sets cinemas to null rather than to an
  // empty list.
  response.cinemas = array?.let { items ->
    (0 until items.length()).mapNotNullTo(ArrayList<CinemaModel>()) { index ->
      (items.get(index) as? JSONObject)?.let { item -> CinemaModel.parse(item) }
    }
  }
  withContext(Dispatchers.Main) { handler() }
}
