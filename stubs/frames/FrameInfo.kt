// Stand-in for the camera library's image info (the camera pipeline is a device part and is not rebuilt),
// under the name the app's code names: the capture's tags and timestamp, the rotation to apply, the
// sensor-to-buffer transform and the flash state.
package frames

import android.graphics.Matrix

class FrameInfo(
    private val tagBundle: Any?,
    private val timestampNs: Long,
    private val rotation: Int,
    @JvmField val sensorToBufferTransform: Matrix?,
    @JvmField val flashState: Int,
) {
    fun getTags(): Any? = tagBundle

    fun getTimestamp(): Long = timestampNs

    fun getRotationDegrees(): Int = rotation
}
