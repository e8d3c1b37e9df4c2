// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package app.camera2

import k0.m0_2
import k0.x0_2

/** Turns a use case's settings into the capture settings that [builder] collects. */
fun interface d0_2 {
    fun a(config: x0_2, builder: m0_2)
}
