// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package ha

/** A failure callback: [invoke] hands the error to [receiver], when it takes one. */
class z0_2(@JvmField val receiver: Any?, @JvmField val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(error: Throwable) {
        (receiver as? (Throwable) -> Any?)?.invoke(error)
    }
}
