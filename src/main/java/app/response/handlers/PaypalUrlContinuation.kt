/*
 * Reads the data object of a PayPal creation response, stores the transaction built from it on the
 * response, then runs the callback on the main dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.responses.postCreatePaypalResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaypalUrlContinuation(
    private val response: postCreatePaypalResponse,
    private val callback: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val obj = obj(response.response, "data")
    // If there is no data object, transaction is set to null rather than keeping an earlier value,
    // so the callback sees null.
    response.transaction = if (obj != null) TransactionModel.addPaypalUrl(obj) else null
    withContext(Dispatchers.Main) { callback() }
}
}
