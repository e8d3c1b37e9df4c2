// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package k0

import config.ConfigOption

object k2_2 {
    /** The unpacker that turns a use case's settings into its capture settings. */
    @JvmField
    val P: ConfigOption = ConfigOption.create("camerax.core.useCase.captureConfigUnpacker")
}
