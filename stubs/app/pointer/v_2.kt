// Stand-in for a minified class of Compose (PointerInputChange), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 and app.compose3.y0_2 uses.
package app.pointer

import pointer.PointerChange

/**
 * One pointer's change in an input event, over [change]: [a] its id, [b] its uptime, [c] its packed
 * position, [i] its pointer type (2 for a mouse). [a] with no arguments consumes the change.
 */
class v_2(@JvmField val change: PointerChange) {
    @JvmField
    val a: Long = change.id

    @JvmField
    val b: Long = change.uptime

    @JvmField
    val c: Long = change.position

    @JvmField
    val i: Int = change.type

    /** Whether a handler has consumed this change. */
    var isConsumed = false
        private set

    fun a() {
        isConsumed = true
    }
}
