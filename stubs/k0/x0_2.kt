// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package k0

import config.CaptureConfig
import config.Config
import config.ConfigOption
import config.ImageCaptureConfig
import config.InputConfig

/** The settings of an image capture use case, read from the [Config] it holds. */
class x0_2(private val config: Config) : CaptureConfig {
    override fun getConfig(): Config = config

    /** The option's value, or [valueIfMissing] when it isn't set. */
    fun B(option: ConfigOption, valueIfMissing: Any?): Any? = getOptionOrDefault(option, valueIfMissing)

    /** The use case's target name, or [valueIfMissing] when none is set. */
    fun y(valueIfMissing: String?): String? = B(TARGET_NAME, valueIfMissing) as String?

    /** The image format the capture pipeline takes in. */
    fun i(): Int = getOption(InputConfig.INPUT_FORMAT) as Int

    companion object {
        @JvmField
        val TARGET_NAME: ConfigOption = ConfigOption.create("camerax.core.target.name")

        /** The format of the buffers the capture's image reader holds. */
        @JvmField
        val e: ConfigOption = ImageCaptureConfig.BUFFER_FORMAT

        /** A provider of the capture's image reader, set only by tests of the camera library. */
        @JvmField
        val X: ConfigOption = ConfigOption.create("camerax.core.imageCapture.imageReaderProxyProvider")
    }
}
