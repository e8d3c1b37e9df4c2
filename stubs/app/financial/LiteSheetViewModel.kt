// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only what app.stripe.PaymentWebViewClient uses.
package app.financial

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow

/** The bank-account sheet's view model: its state, and the URLs its web flow went to. */
class LiteSheetViewModel {
    /** The sheet's state; null until the sheet has started. */
    val state = MutableStateFlow<Any?>(null)

    /** The URLs the web flow asked to open, in order. */
    val urls = ArrayList<String>()

    fun logError(message: String, error: Throwable) {
        Log.e("LiteSheetViewModel", message, error)
    }
}
