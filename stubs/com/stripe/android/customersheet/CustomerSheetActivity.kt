// Stand-in for the card payment SDK's customer sheet screen, under the name the app's code names
// (the payment processor's SDK is not rebuilt). It holds only the member app.screens.LambdaAdapter
// uses: D() gives the sheet's view model.
package com.stripe.android.customersheet

import android.app.Activity
import sheetstate.SheetViewModel

open class CustomerSheetActivity : Activity() {
    private val viewModel = SheetViewModel()

    fun D(): SheetViewModel = viewModel

    /** Ends the sheet with the chosen payment option (app.billboard3.ContinuationTask calls it). */
    fun C(selection: Any?) {
        setResult(RESULT_OK, android.content.Intent().putExtra("selection", selection.toString()))
        finish()
    }
}
