/*
 * Adapts a raw response to the CandyBarManager listener: invoke casts the response according to
 * type, then calls its build with a callback object that wraps the listener and the same response.
 */
package app.callbacks3

import app.dispatch2.CallbackDispatcher
import com.teldarex.trinum.trinumdal.managers.CandyBarManager
import com.teldarex.trinum.trinumdal.responses.GetCandyBarPurchaseHistoryResponse
import com.teldarex.trinum.trinumdal.responses.GetCatalogResponse
import com.teldarex.trinum.trinumdal.responses.PostCandyBarFavResponse

/**
 * Response handler for CandyBarManager; [type] selects the kind of response.
 */
class CandyBarResponseHandler(
    private val listener: CandyBarManager.CandyBarManagerInterface,
    private val type: Int
) : Function1<Any?, Unit> {

    /**
     * If the response is null or of the wrong class, the cast throws before build runs.
     */
    override fun invoke(response: Any?) {
        when (type) {
            // Types 0 and 1 share the favourite response class but pass opposite flags: 1 for type
            // 0 and 0 for type 1.
            0 -> (response as PostCandyBarFavResponse).build(CandyBarFavCallback(listener, response, 1))
            1 -> (response as PostCandyBarFavResponse).build(CandyBarFavCallback(listener, response, 0))
            2 -> (response as GetCatalogResponse).build(CallbackDispatcher(15, listener, response))
            // Any type other than 0 to 3, negatives included, is handled the same way as type 2.
            3 -> (response as GetCandyBarPurchaseHistoryResponse).build(CallbackDispatcher(16, listener, response))
            else -> (response as GetCatalogResponse).build(CallbackDispatcher(15, listener, response))
        }
    }
}
