/*
 * A suspending function of CoroutineScope that copies payment options and messages from a
 * PostPaymentSuggestionsResponse's "data" object into the response, then calls store on the main
 * dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.responses.PostPaymentSuggestionsResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PaymentSuggestionsLoader(
    private val response: PostPaymentSuggestionsResponse,
    private val store: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // Because this uses plain also, the block runs even when "data" is missing, resetting
    // transaction to null and messages to an empty list.
    response.response.obj("data").also { data ->
        response.transaction = data?.obj("payment_options")?.let {
            TransactionModel.addPaymentMethods(it)
        }
        response.messages = data?.array("messages")?.let { array ->
            (0 until array.length()).mapNotNull { index -> array.get(index) as? String }.toList()
        } ?: emptyList()
    }
    withContext(Dispatchers.Main) {
        store()
    }
}
}
