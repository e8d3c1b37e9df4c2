// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package j0

/** The input of a processing node: its request and error edges, input format and output formats. */
class c_2(@JvmField val a: e5.g_2, @JvmField val b: e5.g_2, @JvmField val format: Int, @JvmField val formats: List<Int>)
