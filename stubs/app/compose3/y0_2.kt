// Stand-in for a minified class of Compose (a touch selection drag), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package app.compose3

import app.pointer.v_2

/** Hands each drag of a touch selection to [observer] as the position change, and consumes it (kind 1). */
class y0_2(@JvmField val observer: d1_2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(change: Any?) {
        val pointer = change as v_2
        observer.onDrag(p2.b_2.g(pointer.c, pointer.change.previousPosition))
        pointer.a()
    }
}
