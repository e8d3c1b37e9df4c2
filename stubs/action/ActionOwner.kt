// Stand-in for the card payment SDK's form state owner, under the name the app's code names (the
// payment processor's SDK is not rebuilt). app.dispatch2.FunctionReferenceAdapter kinds 4 and 20 hand
// it the form's new state (an app.wallet.PaymentMethodState, or null).
package action

import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the form's last state. */
class ActionOwner {
    @JvmField val state = MutableStateFlow<Any?>(null)

    fun updateState(value: Any?) {
        state.value = value
    }

    /** Set once the sheet's back press asks to close it (app.screens.LambdaAdapter kind 14). */
    @JvmField val closeRequested = MutableStateFlow(false)

    fun onBackPressed() {
        closeRequested.value = true
    }
}
