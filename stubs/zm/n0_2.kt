// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package zm

/**
 * The saved methods screen's interactor: [X] its configuration, [b] the selection it started with,
 * [s0] whether the primary button is shown.
 */
class n0_2(@JvmField val X: Config, @JvmField val b: Selection?, @JvmField val s0: () -> Any?) {
    /** [c] the screen's title, [f] the merchant's name for mandates. */
    class Config(@JvmField val c: Any?, @JvmField val f: Any?)
}
