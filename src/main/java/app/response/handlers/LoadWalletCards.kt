/*
 * Serves as a suspend lambda that parses the top-level data array of a wallet-cards response into
 * WalletCardModel entries, assigns them to cards, and calls the collector on the main dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.teldarex.trinum.trinumdal.models.WalletCardModel
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsResponse
import com.teldarex.trinum.trinumdal.utils.array
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LoadWalletCards(
    private val response: GetWalletCardsResponse,
    private val collector: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

    val cards =
        array(response.response, "data")?.let {
            ArrayList<WalletCardModel>().apply {
                // Only JSON-object elements that WalletCardModel.parse accepts are added to the
                // list.
                for (i in 0 until it.length()) (it.get(i) as? JSONObject)?.let { obj ->
                    WalletCardModel.parse(obj)?.let { add(it) }
                }
            }
        }

    // A missing data array gives an empty list, so cards is never null after this line.
    response.cards = cards ?: emptyList()
    withContext(Dispatchers.Main) {
        collector()
    }
}
}
