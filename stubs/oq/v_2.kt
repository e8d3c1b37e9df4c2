// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package oq

object v_2 {
    /** The branch number of each [q_2] in the SDK's switch, by ordinal (1 for Automatic). */
    @JvmField
    val `$SwitchMap$oq$q_2`: IntArray = IntArray(q_2.values().size) { it + 1 }
}
