// Stand-in for a suspend block of the card payment SDK's Link screen, under the name the minified code
// imports (the payment processor's SDK is not rebuilt): the refresh it stands for is the SDK's work,
// so this stand-in does none.
package links

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RefreshTask(
    @JvmField val target: LinkViewModel,
    @JvmField val secondary: Boolean,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
