// Stand-in for a minified class of the payment processor's SDK (its Google Pay button), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Google Pay is a payment
// service and is not rebuilt). It holds only the members app.ui3.AppUiUtils uses.
package tl

/** What billing address Google Pay collects: [a] whether one is required, [b] its format, [c] whether a phone number is. */
class h_2(@JvmField val a: Boolean, @JvmField val b: String, @JvmField val c: Boolean) {
    constructor(a: Boolean, format: g_2, c: Boolean) : this(a, format.name, c)
}
