// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package i1

/** A processing step that follows a camera's quirks ([quirks]). */
class b_2(@JvmField val quirks: f9.c_2)
