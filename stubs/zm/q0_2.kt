// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package zm

/**
 * What the saved methods screen shows: [a] its title, [b] the methods, [c] the selection, [d] whether
 * the primary button shows, [e] whether it is processing, [f] whether editing, [g] whether the Link
 * button shows, [h] whether the selection changed, [i] whether editing is allowed, [j] whether
 * removing is allowed, [k] the error, [l] the mandate text, [m] whether a dialog is open.
 */
class q0_2(
    @JvmField val a: Any?,
    @JvmField val b: List<Any?>,
    @JvmField val c: Selection?,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean,
    @JvmField val f: Boolean,
    @JvmField val g: Boolean,
    @JvmField val h: Boolean,
    @JvmField val i: Boolean,
    @JvmField val j: Boolean,
    @JvmField val k: Any?,
    @JvmField val l: Any?,
    @JvmField val m: Boolean
)
