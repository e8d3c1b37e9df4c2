/*
 * Runs as a coroutine body: it turns the response's "data" array into buy option categories stored
 * on the response, then switches to the main thread to call the callback.
 */
package parsers

import com.teldarex.trinum.trinumdal.models.WalletCardBuyOptionModel
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsBuyOptionsResponse
import com.teldarex.trinum.trinumdal.utils.array
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Parses the buy option categories from the "data" array, then calls [callback] on the main thread. */
class WalletCardsBuyOptionsParseContinuation(
    private val response: GetWalletCardsBuyOptionsResponse,
    private val callback: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Entries that are not JSON objects are skipped, so [object, 5, object] gives two
        // categories. With no array, the categories stay unchanged.
        response.response.array("data")?.let { array ->
            response.buyOptionsCategories = (0 until array.length()).mapNotNull { i ->
                (array.get(i) as? JSONObject)?.let { WalletCardBuyOptionModel.parse(it) }
            }
        }
        // Runs whether or not the categories were set.
        withContext(Dispatchers.Main) { callback() }
    }
}
