// Stand-in for the camera library's image with its info and pixel planes (the camera pipeline is a device
// part and is not rebuilt), under the name the app's code names.
package frames

import java.nio.ByteBuffer

interface Frame : BaseFrame, AutoCloseable {
    fun getFrameInfo(): FrameInfo

    /** The pixel planes: one for JPEG, three (Y, U, V) for YUV_420_888. */
    fun getPlanes(): Array<Plane>

    override fun close()

    /** One plane of pixels. */
    interface Plane {
        fun getBuffer(): ByteBuffer

        fun getRowStride(): Int

        fun getPixelStride(): Int
    }
}
