// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): only the members app.cinema.ui.CallbackDispatcher uses; no
// payment work.
package app.payments

import kotlinx.coroutines.flow.StateFlow

/** The primary button's source: the sheet view model whose state it follows. */
class ButtonState(@JvmField val viewModel: Model) {
    class Model(@JvmField val stateSource: Source)

    class Source(@JvmField val state: StateFlow<Any?>)
}
