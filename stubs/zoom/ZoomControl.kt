// Stand-in for a CameraX class (camera-camera2 is not served), under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package zoom

import android.graphics.Rect
import android.hardware.camera2.TotalCaptureResult
import capture.RequestOptionsBuilder

/** A camera's zoom: its range, the sensor area it crops, and its part in each capture request. */
interface ZoomControl {
    fun getMinZoom(): Float

    fun getMaxZoom(): Float

    fun getActiveArraySize(): Rect

    fun onTabChangedListener(builder: RequestOptionsBuilder?)

    fun onReset()

    fun onCaptureCompleted(result: TotalCaptureResult)
}
