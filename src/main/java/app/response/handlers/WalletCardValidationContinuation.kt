/*
 * Reads a physical gift card validation result: it stores the "valid" flag and an optional
 * "giftCard" object, parsed as a WalletCardModel, on the response. The callback then runs on the
 * main dispatcher.
 */
package app.response.handlers

import kotlin.coroutines.Continuation
import com.teldarex.trinum.trinumdal.models.WalletCardModel
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardValidationResponse
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletCardValidationContinuation(
    private val response: PostWalletAddPhysicalCardValidationResponse,
    private val callback: () -> Unit,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val data = response.response.obj("data");
        // Without "data" neither isValid nor card is written, so both keep whatever values the
        // response already held.
        if(data != null) {


            // A missing "valid" entry counts as false.
            response.isValid = data.optBoolean("valid", false);
            // card becomes null when "data" has no "giftCard" object, even if valid is true.
            response.card = data.obj("giftCard")?.let { WalletCardModel.parse(it) }
        }

        withContext(Dispatchers.Main) {
            callback()
        }

    }
}
