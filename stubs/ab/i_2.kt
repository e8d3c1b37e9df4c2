// Stand-in for a minified class of the payment processor's SDK (its Compose UI), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.ui3.AppUiUtils and app.checkout.PaymentSheetLambda use.
package ab

/**
 * Case 3: marks that the customer touched a payment form, once: [state] turns true and the form's state
 * holder [receiver] is told.
 */
class i_2(@JvmField val kind: Int, @JvmField val receiver: Any?, @JvmField val state: x1.w0_2<Any?>) : () -> Any? {
    /** Case 2: a payment method row's tap, which tells the list ([receiver]) that [method] was picked. */
    @JvmField
    var method: app.checkout.z_2.Method? = null

    constructor(kind: Int, receiver: Any?, method: app.checkout.z_2.Method) : this(kind, receiver, x1.w0_2<Any?>(null)) {
        this.method = method
    }

    override fun invoke(): Any? {
        if (kind == 2) {
            (receiver as app.checkout.z_2.Picker).a(method!!.a)
            return Unit
        }
        if (state.value != true) {
            state.value = true
            (receiver as br.y_2).onInteracted()
        }
        return Unit
    }
}
