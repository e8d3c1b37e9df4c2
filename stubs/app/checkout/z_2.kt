// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package app.checkout

/**
 * One row of the payment method list: [a] the method's code, [c] its name, [d] its icon, [h] a
 * subtitle, [j] the label of the option picked for it, [k] what a tap does.
 */
class z_2(
    @JvmField val a: String,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Int,
    @JvmField val e: String?,
    @JvmField val f: String?,
    @JvmField val g: Boolean,
    @JvmField val h: Any?,
    @JvmField val i: Any?,
    @JvmField val j: Any?,
    @JvmField val k: () -> Any?,
    @JvmField val l: Any?
) {
    /** A wallet's row: its code, name, icon, subtitle and tap. */
    constructor(code: String, name: Any?, icon: Int, subtitle: Any?, onClick: () -> Any?) :
        this(code, null, name, icon, null, null, false, subtitle, null, null, onClick, null)

    /**
     * A payment method the list offers: [a] its code, [b] its name's resource, [c] its name, [d] its
     * icon, [e] and [f] its icon's URLs for light and dark themes, [g] whether the icon is tinted,
     * [h] a subtitle, [i] a promotion badge, [j] whether it needs a mandate.
     */
    class Method(
        @JvmField val a: String,
        @JvmField val b: Any?,
        @JvmField val c: Any?,
        @JvmField val d: Int,
        @JvmField val e: String?,
        @JvmField val f: String?,
        @JvmField val g: Boolean,
        @JvmField val h: Any?,
        @JvmField val i: Any?,
        @JvmField val j: Any?
    )

    /** What the list tells when the customer taps a row: the code of the method or wallet. */
    interface Picker {
        fun a(code: String)
    }
}
