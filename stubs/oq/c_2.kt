// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package oq

/** The options the customer picked, by payment method code; [b] gives the one for a code. */
class c_2(@JvmField val picked: Map<String, Picked>) {

    /** One picked option: [a] its method's code, [b] its label. */
    class Picked(@JvmField val a: String, @JvmField val b: Any?)

    fun b(code: String): Picked? = picked[code]
}
