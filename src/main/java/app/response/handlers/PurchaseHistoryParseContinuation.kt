/*
 * Parses a purchase history response into reservation models stored on the response, then runs the
 * callback on the main dispatcher. The reservations sit in a data array nested inside the
 * top-level data object.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.ReservationModel
import com.teldarex.trinum.trinumdal.responses.GetPurchaseHistoryResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PurchaseHistoryParseContinuation(
    private val response: GetPurchaseHistoryResponse,
    private val callback: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // The shared UserManager history is cleared before parsing starts, so no earlier history
    // remains there once this runs.
    UserManager.instance.history = null
    val array = obj(response.response, "data")?.let { array(it, "data") }
    response.history = array?.let { jSONArray ->
        ArrayList<ReservationModel>().apply {
            for (i in 0 until jSONArray.length()) {
                // Entries that are not objects, and those ReservationModel.parse turns into null,
                // are skipped; a missing array leaves history null.
                val jsonObject = jSONArray.get(i) as? JSONObject ?: continue
                ReservationModel.parse(jsonObject)?.let { add(it) }
            }
        }
    }

    withContext(Dispatchers.Main) { callback() }
}
}
