// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package t0

import android.util.Size

/** An edge between surface nodes: its stream ([g]), whether it has a camera transform ([c]) and its surface ([l]). */
class n_2(@JvmField val g: Spec, @JvmField val c: Boolean, @JvmField val l: e0.a1_2) {
    /** Whether a consumer is linked. */
    @JvmField
    var j = false

    /** Checks that the edge's surface is still open. */
    fun a() {
        check(!l.e.isDone) { "Edge is already closed." }
    }

    /** A stream's resolution ([a]). */
    class Spec(@JvmField val a: Size)
}
