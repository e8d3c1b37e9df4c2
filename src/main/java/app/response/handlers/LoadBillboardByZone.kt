/*
 * Reads the cinemas array nested under data in a billboard-by-zone response, parses each object
 * with CinemaModel.parse, and stores the survivors in cinemas before calling the collector on the
 * main thread.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.responses.GetBillboardByZoneResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun Success(response: GetBillboardByZoneResponse, collector: () -> Unit) {

    // The outer let only passes data on to a null-safe call, so a missing data object or cinemas
    // array leads to null.
    val cinemas =
        obj(response.response, "data").let { data -> data?.let { array(it, "cinemas") } }?.let {
            ArrayList<CinemaModel>().apply {
                for (i in 0 until it.length()) {
                    val obj = (it.get(i) as? JSONObject)
                    obj?.let {
                        CinemaModel.parse(it)?.let {
                            add(it)
                        }
                    }
                }
            }
        }
    // This field is overwritten on every call, including with null.
    response.cinemas = cinemas
    withContext(Dispatchers.Main) {
        collector()
    }
}
