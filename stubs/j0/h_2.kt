// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package j0

import androidx.core.util.Consumer

/** What a capture node ([node]) takes from an edge; [kind] 0 is a request, 1 a virtual camera's, 2 an error. */
class h_2(@JvmField val node: Any?, @JvmField val kind: Int) : Consumer<Any?> {
    @JvmField
    val taken = ArrayList<Any?>()

    override fun accept(value: Any?) {
        taken.add(value)
    }
}
