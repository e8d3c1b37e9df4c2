// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package sh

object t1_2 {
    /** The product usage tags sent with a payment method's parameters: here only [tag]. */
    @JvmStatic
    fun d0(tag: String): Set<String> = setOf(tag)
}
