// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package e0

/** The image listener of a capture node ([node]); [kind] says which step it is for. */
class k0_2(@JvmField val node: Any?, @JvmField val kind: Int) : k0.c1_2.Listener {
    @JvmField
    var images = 0

    override fun a(reader: k0.c1_2) {
        images++
    }
}
