/*
 * Turns the "data" object of a create-billing-agreement response into a transaction with
 * TransactionModel.addPaypalUrl and stores it on the response. It then runs the callback on the
 * main dispatcher so that UI code can read the result.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.responses.postCreateBillingAgreementResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BillingAgreementContinuation(
    private val response: postCreateBillingAgreementResponse,
    private val callback: () -> Unit,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val data = response.response.obj("data");
        // Without a "data" object the transaction is set to null rather than left as it was.
        response.transaction = data?.let { TransactionModel.addPaypalUrl(it) };

        withContext(Dispatchers.Main) {
            callback()
        }

    }
}
