// Stand-in for a minified class of the payment processor's SDK (its Compose UI), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package ab

/** Case 2: hands a payment form's new field values to its state holder [receiver] ([kind] is the case number of the minified class). */
class c_2(@JvmField val receiver: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(values: Any?) {
        (receiver as br.y_2).onValuesChanged(values)
    }
}
