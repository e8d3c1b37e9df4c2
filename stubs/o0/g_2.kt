// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package o0

import config.ConfigOption

object g_2 {
    /** The executor the capture's processing runs on. */
    @JvmField
    val j0: ConfigOption = ConfigOption.create("camerax.core.io.ioExecutor")
}
