// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask,
// app.checkout.PaymentFlowDispatcher and app.cinema.CouponsLazyInitializer use and does no payment work.
package fs

/** The payment sheet's bottom-sheet state: [b] hides the sheet before its activity finishes. */
class l_2 {
    @JvmField
    var shown: Boolean = true

    suspend fun b() {
        shown = false
    }
}
