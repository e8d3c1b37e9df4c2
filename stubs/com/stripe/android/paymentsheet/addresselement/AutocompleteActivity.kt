// Stand-in for the card payment SDK's address autocomplete screen, under the name the app's code names
// (the payment processor's SDK is not rebuilt): C hands the result back to the screen that opened it.
package com.stripe.android.paymentsheet.addresselement

import android.app.Activity
import android.content.Intent
import autocomplete.AutocompleteResult

open class AutocompleteActivity : Activity() {
    /** The screen's state: the events it ends with (app.dispatch2.SuspendTask kind 19 collects them). */
    val viewModel = AutocompleteViewModel()

    fun C(result: AutocompleteResult) {
        setResult(RESULT_OK, Intent().putExtra("country", result.country).putExtra("address", result.address?.toString()))
    }
}

/** Carries the autocomplete screen's events (a Selected or Dismissed for each time it ends). */
class AutocompleteViewModel {
    val events = kotlinx.coroutines.flow.MutableSharedFlow<autocomplete.AutocompleteEvent>()
}
