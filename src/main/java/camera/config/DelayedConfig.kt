package camera.config

import capture.CaptureConfig

/**
 * Capture with a delay, set on a camera controller when the delay option is checked.
 */
class DelayedConfig : CaptureConfig
