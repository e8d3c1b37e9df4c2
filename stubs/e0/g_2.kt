// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package e0

import android.graphics.Rect
import android.util.Size

/** One input of a surface output: its size, crop, camera, rotation and mirroring. */
class g_2(
    @JvmField val size: Size,
    @JvmField val crop: Rect,
    @JvmField val camera: k0.b0_2?,
    @JvmField val rotation: Int,
    @JvmField val mirroring: Boolean
)
