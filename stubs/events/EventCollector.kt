// Stand-in for a minified event collector of the card payment SDK, under the name the app's code
// names (the payment processor's SDK is not rebuilt). Kind 1: a screen event is pushed on the
// navigator, and null means going back, which closes the sheet when no screen is left.
package events

import controls.ControlState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import navigation.Navigator

class EventCollector(
    private val navigator: Navigator,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    private val control: ControlState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) {
            navigator.navigateTo(value)
        } else if (!navigator.pop() || navigator.screens.isEmpty()) {
            control.closing = true
        }
    }
}
