// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.multi

import app.events.ScreenContent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the details screen's content and tells [onEvent] of each change of level. (Not
 * app.events.ToggleCallbacks, the open/close callbacks.)
 */
class ToggleCallbacks(@JvmField val onEvent: ((Any) -> Unit)?) {
    val state = MutableStateFlow<ScreenContent?>(null)
}
