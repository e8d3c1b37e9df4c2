// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package zm

/**
 * The customer's saved methods: [a] the methods, [b] the current selection, [e] whether they may be
 * removed, [f] the dialog open over them (null for none), [g] whether they are being edited.
 */
class c0_2(@JvmField val a: List<Any?>, @JvmField val b: Selection?, @JvmField val e: Boolean, @JvmField val f: Any?, @JvmField val g: Boolean) {
    /** Whether the sheet was already expanded (for app.coroutine3.SuspendLambdaAdapter). */
    @JvmField
    var h = false
}
