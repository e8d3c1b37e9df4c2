// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package zm

/** A payment selection: [f] gives its mandate text for a merchant, null when it needs none. */
open class Selection {
    @Suppress("UNUSED_PARAMETER")
    open fun f(merchantName: Any?, isSetupFlow: Boolean): Any? = null
}
