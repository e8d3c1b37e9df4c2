// Stand-in for the camera library's processing packet (an image or its bytes with what the capture
// knows of it; the camera pipeline is a device part and is not rebuilt), under the name the app's code names.
package processing

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size

class FramePacket(
    @JvmField val data: Any?,
    @JvmField val exif: Any?,
    @JvmField val format: Int,
    @JvmField val size: Size,
    @JvmField val cropRect: Rect?,
    @JvmField val rotationDegrees: Int,
    @JvmField val sensorToBufferTransform: Matrix?,
    @JvmField val captureResult: Any?,
)
