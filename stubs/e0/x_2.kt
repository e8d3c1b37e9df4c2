// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt), under the name the app's code names; it holds only what app.core.ComponentHolder uses.
package e0

/** The dynamic range of a stream: its [format] and [bitDepth]. */
class x_2(@JvmField val format: Int, @JvmField val bitDepth: Int)
