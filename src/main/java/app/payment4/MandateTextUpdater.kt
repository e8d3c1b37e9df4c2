// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.payment4

import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the mandate text shown under the sheet's form. */
class MandateTextUpdater(
    @JvmField val merchantName: String,
    @JvmField val isSetupFlow: () -> Boolean,
) {
    /** The mandate text and whether it shows above the button; null when there is none. */
    val mandate = MutableStateFlow<Pair<String, Boolean>?>(null)

    fun updateMandate(text: String?, showAbove: Boolean) {
        mandate.value = text?.let { Pair(it, showAbove) }
    }
}
