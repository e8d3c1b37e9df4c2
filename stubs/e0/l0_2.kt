// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package e0

/** The capture callback of a capture node ([node]); [kind] says which step it is for. */
class l0_2(@JvmField val node: Any?, @JvmField val kind: Int) : k0.m_2 {
    @JvmField
    var lastResult: Any? = null

    override fun a(result: Any?) {
        lastResult = result
    }
}
