/*
 * A suspending function of CoroutineScope that fills a PostMePreCheckoutResponse from its "data"
 * object. It sets the PayPal single-click flag, ticket models from "tickets" and candy bar
 * favorites, then runs store on the main dispatcher. Without "data", nothing is assigned.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.models.MovieTicketModel
import com.teldarex.trinum.trinumdal.responses.PostMePreCheckoutResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.boolean
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class PreCheckoutLoader(
    private val response: PostMePreCheckoutResponse,
    private val store: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    response.response.obj("data")?.also { data ->
        response.paypalSingleClick = data.boolean("paypal_single_click")
        response.beneficialTickets = data.array("tickets")?.let { array ->
            (0 until array.length()).mapNotNull { index ->
                val u = array.get(index)
                // Non-object ticket entries are dropped, and a missing array yields an empty list.
                if (u !is JSONObject) return@mapNotNull null
                MovieTicketModel.parse(u)
            }
        } ?: emptyList()
        response.candyBarFavorites = data
            .obj("candybar")
            ?.array("favorites")
            ?.let { array ->
                (0 until array.length()).mapNotNull { index -> (array.get(index) as? Int)?.toString() }
            } ?: emptyList()
    }
    withContext(Dispatchers.Main) {
        store()
    }
}
}
