// Stand-in for a minified class of the payment processor's SDK (its Link screens and forms), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers and app.payment3.ComposableWrapper use and does no payment work.
package forms

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The save-for-future-use checkbox of a payment form, driven by its controller [c]. */
class SaveState(@JvmField val c: Controller) {
    /** The checkbox's state: [f] whether it is checked, [b] its label. */
    class Controller(@JvmField val f: MutableStateFlow<Boolean>, @JvmField val b: StateFlow<Any?>)
}
