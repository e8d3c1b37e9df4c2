/*
 * Turns the top-level data array of an all-cinemas response into CinemaModel entries, stores them
 * in cinemas, and then calls the collector on the main dispatcher.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.responses.GetAllCinemasResponse
import com.teldarex.trinum.trinumdal.utils.array
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun Success(response: GetAllCinemasResponse, collector: () -> Unit) {

    // Non-object elements and entries that CinemaModel.parse rejects are skipped; without a data
    // array, cinemas is set to null.
    val cinemas = array(response.response, "data")?.let {
        ArrayList<CinemaModel>().apply {
            for (i in 0 until it.length()){(it.get(i) as? JSONObject)?.let {
                CinemaModel.parse(it)?.let {
                    add(it)
                }
            } }
        }
    }

    response.cinemas = cinemas
    withContext(Dispatchers.Main) {
        collector()
    }
}
