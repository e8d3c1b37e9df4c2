// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package k0

import config.ConfigOption
import config.ImageCaptureConfig

object y0_2 {
    /** The image format a capture is asked to give (JPEG, RAW or JPEG_R). */
    @JvmField
    val z: ConfigOption = ImageCaptureConfig.OUTPUT_FORMAT
}
