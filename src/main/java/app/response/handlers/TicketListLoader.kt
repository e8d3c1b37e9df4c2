/*
 * Parses the tickets of a coupon-info response into ticket models and links each ticket to the
 * response's coupon before running the callback on the main dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.models.MovieTicketModel
import com.teldarex.trinum.trinumdal.responses.PostCouponInfoResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TicketListLoader(
    private val response: PostCouponInfoResponse,
    private val handler: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
  val data = obj(response.response, "data")
  val array = data?.let { obj -> array(obj, "tickets") }

  // A missing "data" or "tickets" gives null, not an empty list, and non-object entries are
  // skipped.
  val listTickets: ArrayList<MovieTicketModel>? =
    if ((data == null) || (array == null)) null
    else (0 until array.length()).mapNotNullTo(ArrayList<MovieTicketModel>()) { index ->
      (array.get(index) as? JSONObject)?.let { item -> MovieTicketModel.parse(item) }
    }

  // The coupon loop below reads response.tickets, so this assignment must come first. Each ticket
  // then refers to the same coupon object.
  response.tickets = listTickets

  // Assign coupon to each ticket
  response.tickets?.forEach { ticket -> ticket.coupon = response.coupon }

  withContext(Dispatchers.Main) { handler() }
}
}
