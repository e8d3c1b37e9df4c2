// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package app.checkout

/** A wallet row's tap: kind 0 picks Link, any other kind Google Pay, on the list's [receiver]. */
class i_2(@JvmField val receiver: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        (receiver as z_2.Picker).a(if (kind == 0) "link" else "google_pay")
        return Unit
    }
}
