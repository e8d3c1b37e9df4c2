// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package xu

/** A processing step of the given [kind]. */
class n_2(@JvmField val kind: Int)
