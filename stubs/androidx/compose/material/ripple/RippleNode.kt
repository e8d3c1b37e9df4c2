// Stand-in for Compose's RippleNode (androidx.compose.material.ripple), under the minified member names
// the app's code calls. Compose is a UI toolkit that is not on the class path: this node draws nothing,
// it only keeps the state the app's interaction collectors read and write.
package androidx.compose.material.ripple

import c1.a0_2
import c3.y_2
import j1.i_2
import j1.m_2

/**
 * A ripple's node: [v0] is the interaction source whose flow is collected, [y0] whether the ripple is
 * bounded, [w0] gives the ripple's alpha.
 */
class RippleNode(
    @JvmField val v0: i_2,
    @JvmField val y0: Boolean,
    @JvmField val w0: Function0<Any?>,
) {
    /** Whether the node has a valid size, so that presses can be shown at once. */
    @JvmField
    var C0: Boolean = false

    /** Presses that came while [C0] was false. */
    @JvmField
    val D0: a0_2 = a0_2()

    /** The state layer, made on the first interaction that is not a press. */
    @JvmField
    var z0: y_2? = null

    private var press: m_2? = null

    /** Handles a press: the press is the one the ripple shows. */
    fun B0(interaction: m_2) {
        press = interaction
    }
}
