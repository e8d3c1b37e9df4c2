// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package xo

/** A payment method's type, with its [code]. */
enum class s5(@JvmField val code: String) {
    Card("card"),
    S0("us_bank_account");

    /** The code under its minified name. */
    val a: String get() = code
}
