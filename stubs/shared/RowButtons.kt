// Stand-in for the card payment SDK's payment method row (Compose UI), under the name the app's code
// names (the payment processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// Only what app.checkout.PaymentMethodRowButton uses.
package shared

object RowButtons {
    /** A payment method's row: its [type], [label] and icon; there is no window here to draw it in. */
    @JvmStatic
    fun render(
        enabled: Int, type: String?, label: resolvable.ResolvableString?, icon: Boolean, modifier: j2.p_2,
        alignment: j2.d_2, composer: x1.o_2, changed: Int,
    ) {
    }
}
