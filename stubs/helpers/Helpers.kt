// Stand-in for a class of the card payment SDK's payment sheet, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package helpers

import app.payment.ui.PaymentMethodModel
import paymentconfig.PaymentMethodMetadata

object Helpers {
    /** A payment method as the list shows it: the method, its name, and what the sheet keeps for its type. */
    data class Displayable(val method: PaymentMethodModel, val name: Any?, val entry: Any?, val extra: Any?)

    /** [method] made displayable, named by [nameProvider] and with [metadata]'s entry for its code. */
    @JvmStatic
    fun toDisplayable(method: PaymentMethodModel, nameProvider: (String?) -> Any?, metadata: PaymentMethodMetadata, extra: Any?): Displayable =
        Displayable(method, nameProvider(method.code), metadata.lookup(method.code), extra)

    /** Throws IllegalArgumentException unless [condition] holds (for app.checkout.CaptureSession). */
    @JvmStatic
    fun checkArgument(condition: Boolean) {
        require(condition)
    }
}
