// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package xo

/** A saved payment method: [a] its id, [e] its type, [f] its billing details. */
class a6_2(@JvmField val a: String?, @JvmField val e: s5?, @JvmField val f: i5_2?) {
    /** A US bank account method's account details (for app.coroutine3.SuspendLambdaAdapter): [BankAccount.f] its linked account, null when none is linked. */
    @JvmField
    var x0: BankAccount? = null

    class BankAccount(@JvmField val f: String?)

    companion object {
        /** A copy of [source] with the billing details [billingDetails] (the other values are the SDK's defaults). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun b(source: a6_2, billingDetails: i5_2?, customer: Any?, isLive: Boolean, mask: Int): a6_2 =
            a6_2(source.a, source.e, billingDetails)
    }
}
