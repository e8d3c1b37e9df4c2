// Stand-in for a suspend block of the card payment SDK's Link screen, under the name the app's code
// names (the payment processor's SDK is not rebuilt). Kind 22 handles a tag neither entry has; that
// is the SDK's work, so this stand-in does none. Kind 4 (the address screen's autocomplete query) is
// that SDK's work too. Kind 10 (map screen: cinemas loaded or map ready) places the cinemas on the
// Maps renderer, which is not rebuilt and never hands out a map here, so it draws nothing.
package app.cinema.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CinemaSuspendLambda(
    @JvmField val target: Any?,
    @JvmField val tag: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
