package app.coroutines2

import com.teldarex.trinum.trinumdal.responses.LoopStripeCreatePaymentIntentResponse
import com.teldarex.trinum.trinumdal.responses.PostCandyBarFavResponse
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend block that parses a response on the scope it is launched on, then calls [callback] on
 * the main thread; [kind] names the response: 28 the loop payment intent, 29 the candy bar favourite.
 */
class SuspendBlock(
    private val response: Any?,
    private val callback: () -> Unit,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            28 -> {
                val result = response as LoopStripeCreatePaymentIntentResponse
                result.response.obj("data")?.let { data ->
                    result.clientSecret = data.string("client_secret")
                    result.transactionId = data.string("transaction_id")
                    result.action = data.string("action")
                }
            }
            else -> {
                val result = response as PostCandyBarFavResponse
                result.data = result.response.opt("data")?.toString()
            }
        }
        withContext(Dispatchers.Main) { callback() }
    }
}
