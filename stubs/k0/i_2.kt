// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt), under the name the app's code names; it holds only what app.core.ComponentHolder uses.
package k0

/**
 * How a surface is output: the [surface], the [sharedSurfaces] drawn with it, its [mirrorMode], its
 * [surfaceGroupId] and its [dynamicRange].
 */
class i_2(
    @JvmField val surface: u0_2,
    @JvmField val sharedSurfaces: List<*>,
    @JvmField val mirrorMode: Int,
    @JvmField val surfaceGroupId: Int,
    @JvmField val dynamicRange: e0.x_2
)
