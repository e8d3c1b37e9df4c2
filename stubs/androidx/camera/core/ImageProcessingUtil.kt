// Stand-in for the camera library's image processing helper (androidx.camera.core is not on the class path;
// the camera pipeline is a device part and is not rebuilt). Only the member app.checkout.CaptureSession
// calls: a() gives the JPEG bytes as a JPEG image of the reader, sized by the bytes' own header.
package androidx.camera.core

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import com.belrorix.camerakit.internal.bl_2
import frames.Frame
import frames.FrameInfo
import java.nio.ByteBuffer

object ImageProcessingUtil {
    /** The JPEG bytes as an image of [reader]; null when the reader is closed or the bytes are no image. */
    @JvmStatic
    fun a(reader: bl_2, jpegBytes: ByteArray): Frame? {
        if (reader.closed) return null
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        return JpegFrame(jpegBytes, bounds.outWidth, bounds.outHeight)
    }

    /** A JPEG image held in memory: one plane of its bytes. The stand-in reader gives no capture info. */
    private class JpegFrame(private val bytes: ByteArray, private val width: Int, private val height: Int) : Frame {
        private val info = FrameInfo(null, 0L, 0, null, 0)

        override fun getWidth(): Int = width

        override fun getHeight(): Int = height

        override fun getFormat(): Int = ImageFormat.JPEG

        override fun getFrameInfo(): FrameInfo = info

        override fun getPlanes(): Array<Frame.Plane> = arrayOf(object : Frame.Plane {
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)

            override fun getRowStride(): Int = 0

            override fun getPixelStride(): Int = 0
        })

        override fun close() {}
    }
}
