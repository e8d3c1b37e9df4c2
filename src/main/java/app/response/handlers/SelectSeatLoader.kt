/*
 * A suspending function of CoroutineScope that parses the response's "data" object into a
 * TransactionModel, then calls store on the main dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.responses.PostSelectSeatResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SelectSeatLoader(
    private val response: PostSelectSeatResponse,
    private val store: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // This block runs even without "data", in which case transaction is set to null.
    response.response.obj("data").also { data ->
        response.transaction = data?.let { TransactionModel.parse(it) }
    }
    withContext(Dispatchers.Main) {
        store()
    }
}
}
