// Stand-in for a minified class of the card payment SDK (its customer sheet), under the name the app's
// code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package zm

/** The add-payment-method screen: [e] the method being added, [h] the error shown (null for none), [i] whether the primary button is enabled. */
class o0_2(@JvmField val e: Any?, @JvmField val h: Any?, @JvmField val i: Boolean) : s0_2() {
    companion object {
        /** A copy of [source] with the error [error] and the button enabled as [enabled]; the SDK's other fields are not kept here. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun c(
            source: o0_2, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Boolean, g: Boolean, error: Any?,
            h: Any?, enabled: Boolean, i: Any?, j: Any?, k: Boolean, l: Boolean, m: Any?, mask: Int
        ): o0_2 = o0_2(source.e, error, enabled)
    }
}
