// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package androidx.compose.foundation.selection

/** A toggleable element: [value] is on or off, [enabled] whether a tap toggles it through [onValueChange]. */
class d_2(
    @JvmField val value: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val role: q3.h_2?,
    @JvmField val onValueChange: (Boolean) -> Unit
) {
    /** A tap: the value flips when enabled. */
    fun toggle() {
        if (enabled) onValueChange(!value)
    }
}
