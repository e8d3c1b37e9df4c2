// Stand-in for a part of CameraX (camera-core is not served on Maven Central; a camera is a device and is not
// rebuilt), under the name the app's code names. Only what app.service2.ServiceHelper uses.
package featuretypes

import camerafilter.CameraInfo
import config.CameraSettings
import feature.Feature

/** A feature of a camera session; the stand-in camera offers each one. */
abstract class SessionFeature : Feature {
    override fun isSupported(camera: CameraInfo?, settings: CameraSettings?): Boolean = true
}

/** Still capture in a given format. */
class StillCaptureFeature : SessionFeature()

/** A dynamic range (SDR, HDR). */
class DynamicRangeFeature : SessionFeature()

/** A frame rate range. */
class FrameRateFeature : SessionFeature()

/** Video stabilization. */
class StabilizationFeature : SessionFeature()
