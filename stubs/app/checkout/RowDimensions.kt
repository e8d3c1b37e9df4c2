// Stand-in for the card payment SDK's row sizes, under the name the app's code names (the payment
// processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// Only what app.checkout.PaymentMethodRowButton uses.
package app.checkout

/** The sizes of a payment method's row, in dp. */
object RowDimensions {
    @JvmField
    val minHeight: Float = 52f

    @JvmField
    val horizontalPadding: Float = 12f
}
