// Stand-in for a suspend block of the card payment SDK's Link screen, under the name the app's code
// names (the payment processor's SDK is not rebuilt). Kind 22 handles a tag neither entry has; that
// is the SDK's work, so this stand-in does none. Kind 4 (the address screen's autocomplete query) is
// that SDK's work too. Kinds 9 (the billboard filter's load on open) and 10 (the cinemas map's list
// loaded) are the app's own work: they run its presenters' code.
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
        when (kind) {
            9 -> (tag as app.cinema.FilterFragment).loadOptions()
            10 -> (tag as app.cinema.BillboardByCinemaFragment).showLoadedCinemas()
        }
    }
}
