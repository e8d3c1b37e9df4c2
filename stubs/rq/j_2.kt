// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package rq

object j_2 {
    /** The icon of the bank [bankName]: the SDK's bank logos are not shipped, so [defaultIcon]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(defaultIcon: Int, bankName: String?): Int = defaultIcon
}
