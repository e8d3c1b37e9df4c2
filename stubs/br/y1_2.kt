// Stand-in for a minified class of the payment processor's SDK (its Compose UI), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package br

/**
 * A payment form's state: [a] the selected payment method's code, [b] whether it is processing (input is
 * then disabled), [d] the form's settings, [e] its arguments, [g] the header above it, [h] its elements.
 */
class y1_2(
    @JvmField val a: String?,
    @JvmField val b: Boolean,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val g: so.a_2?,
    @JvmField val h: List<*>?
)
