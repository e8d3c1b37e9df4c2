/*
 * Parses the reservation in a buy-complete response, attaches it to a fresh TransactionModel on
 * the response, and then invokes the callback on the main dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import com.teldarex.trinum.trinumdal.models.ReservationModel
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.responses.postBuyCompleteResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BuyCompleteContinuation(
    private val response: postBuyCompleteResponse,
    private val callback: () -> Unit,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // A new transaction replaces any earlier one. The callback therefore sees a non-null
        // transaction, whose reservation is null when the response has no "data" object.
        response.transaction = TransactionModel();
        var data = response.response.obj("data");

        response.transaction?.reservation = data?.let { ReservationModel.parse(it) };


        withContext(Dispatchers.Main) {
            callback()
        }

    }
}
