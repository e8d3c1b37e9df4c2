// Stand-in for a suspend block of the card payment SDK's Link screen, under the name the minified code
// imports (the payment processor's SDK is not rebuilt): opening the tagged entry is the SDK's work, so
// this stand-in does none.
package links

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class OpenTask(@JvmField val tag: String, @JvmField val target: LinkViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
