/*
 * Runs as a coroutine body: it fills the response's balance from the response's JSON, then
 * switches to the main thread to call the caller's callback.
 */
package parsers

import com.teldarex.trinum.trinumdal.models.WalletCardBalanceModel
import com.teldarex.trinum.trinumdal.responses.GetWalletCardBalanceResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Parses the card balance from the "data" object, then calls [callback] on the main thread. */
class WalletCardBalanceParseContinuation(
    private val response: GetWalletCardBalanceResponse,
    private val callback: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When there is no "data" object, the balance is left as it was, but the callback still
        // runs.
        response.response.obj("data")?.let { response.balance = WalletCardBalanceModel.parse(it) }
        withContext(Dispatchers.Main) { callback() }
    }
}
