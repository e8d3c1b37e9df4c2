/*
 * Parses the "data" object of a select-ticket response with TransactionModel.parse, stores the
 * result as the response's transaction, and then runs the callback on the main dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.responses.PostSelectTicketResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectTicketContinuation(
    private val response: PostSelectTicketResponse,
    private val callback: () -> Unit,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // A response without "data" sets transaction to null, replacing any earlier value.
        response.transaction = response.response.obj("data")?.let { TransactionModel.parse(it) };

        withContext(Dispatchers.Main) {
            callback()
        }

    }
}
