// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only what app.stripe.PaymentWebViewClient uses.
package app.webflow

import app.financial.LiteSheetViewModel

/** A URL the bank-account sheet's web flow asked to open, handed to [viewModel] with the sheet's state. */
class WebUrlAction(@JvmField val url: String, @JvmField val viewModel: LiteSheetViewModel) : (Any) -> Unit {
    override fun invoke(state: Any) {
        viewModel.urls.add(url)
    }
}
