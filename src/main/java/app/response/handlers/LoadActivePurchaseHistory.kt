/*
 * Parses the purchase-history payload's nested data.data array into ReservationModel entries,
 * stores them in activeTickets, then runs the collector on the main dispatcher. Elements that are
 * not JSON objects, or that ReservationModel.parse returns null for, are dropped.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.models.ReservationModel
import com.teldarex.trinum.trinumdal.responses.GetActivePurchaseHistoryResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun Success(response: GetActivePurchaseHistoryResponse, collector: () -> Unit) {

    // The tickets sit two levels deep, so a null at either the outer data object or the inner data
    // array ends the chain.
    val arr = obj(response.response, "data")?.let { array(it, "data") }
    val tickets =
        if (arr != null) {
            ArrayList<ReservationModel>().apply {
                for (i in 0 until arr.length()) {
                    val obj = arr.get(i) as? JSONObject
                    obj?.let {
                        ReservationModel.parse(it)?.let {
                            add(it)
                        }
                    }
                }
            }
        } else {
            // A missing array leaves activeTickets null, not an empty list, so callers can tell an
            // absent payload from one with no tickets.
            null
        }
    response.activeTickets = tickets
    // The collector is called only after the field is written, so it always sees the parsed
    // result.
    withContext(Dispatchers.Main) {
        collector()
    }
}
