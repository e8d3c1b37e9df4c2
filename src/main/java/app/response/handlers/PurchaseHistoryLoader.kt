/*
 * Builds the candy-bar purchase history as reservation models from the top-level "data" array,
 * then runs the callback on the main dispatcher.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.models.ReservationModel
import com.teldarex.trinum.trinumdal.responses.GetCandyBarPurchaseHistoryResponse
import com.teldarex.trinum.trinumdal.utils.array
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadPurchaseHistory(response: GetCandyBarPurchaseHistoryResponse, handler: () -> Unit) {
  val array = array(response.response, "data")

  // Entries that are not JSON objects are skipped, and with no array, purchaseHistory becomes
  // null.
  response.purchaseHistory =
    array?.let { items ->
      (0 until items.length()).mapNotNullTo(ArrayList<ReservationModel>()) { index ->
        (items.get(index) as? JSONObject)?.let { item -> ReservationModel.parse(item) }
      }
    }

  withContext(Dispatchers.Main) { handler() }
}
