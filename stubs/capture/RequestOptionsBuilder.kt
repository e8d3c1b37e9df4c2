// Stand-in for a CameraX class (camera-camera2 is not served), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package capture

import android.hardware.camera2.CaptureRequest

/** The options a capture request is built with. */
class RequestOptionsBuilder {
    @JvmField
    val options = LinkedHashMap<CaptureRequest.Key<*>, Any?>()

    fun <T> set(key: CaptureRequest.Key<T>, value: T) {
        options[key] = value
    }
}
