package camera.config

import capture.CaptureConfig

/**
 * Capture without delay: the shared setting a camera controller starts with, and the one it gets
 * back when the delay option is unchecked.
 */
object NoDelayConfig : CaptureConfig
