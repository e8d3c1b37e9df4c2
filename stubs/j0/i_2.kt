// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package j0

import com.belrorix.camerakit.internal.bl_2

/** Run once a capture surface is closed: closes its request ([request], none for kind 1). */
class i_2(@JvmField val request: bl_2?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        request?.a()
    }
}
