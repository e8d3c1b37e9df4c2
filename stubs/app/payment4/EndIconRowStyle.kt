// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): only what app.checkout's row contents read.
package app.payment4

/** A row style with an icon at its end, [paddingEnd] dp from the edge, tinted by the light or dark colours. */
class EndIconRowStyle(
    @JvmField val paddingEnd: Float,
    @JvmField val lightColors: Colors,
    @JvmField val darkColors: Colors,
) {
    /** The colours of one theme: the icon's [tint] (ARGB). */
    class Colors(@JvmField val tint: Int)
}
