// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package u0

import android.graphics.Rect

/** The output settings of a dual-camera stream: [a] for the primary camera, [b] for the secondary. */
class a_2(@JvmField val a: Out, @JvmField val b: Out) {
    /** One camera's output: format ([c]), crop ([d]), rotation ([f]) and mirroring ([g]). */
    class Out(@JvmField val c: Int, @JvmField val d: Rect, @JvmField val f: Int, @JvmField val g: Boolean)
}
