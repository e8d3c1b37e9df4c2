// Stand-in for the camera library's JPEG encoder of captured images (the camera pipeline is a device part
// and is not rebuilt), under the name the app's code names. It does the encoding for real: a JPEG image's
// bytes are copied out, a YUV_420_888 image is cropped and compressed at the packet's JPEG quality.
package imaging

import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Size
import capture.InputPacket
import frames.Frame
import java.io.ByteArrayOutputStream
import processing.FramePacket

class JpegConverter {
    /** The bytes of the JPEG (or JPEG_R, [format]) image in [input]. */
    fun fromJpeg(input: InputPacket, format: Int): FramePacket {
        val packet = input.packet
        val buffer = (packet.data as Frame).getPlanes()[0].getBuffer()
        buffer.rewind()
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        return FramePacket(
            bytes, packet.exif, format, packet.size, packet.cropRect, packet.rotationDegrees,
            packet.sensorToBufferTransform, packet.captureResult,
        )
    }

    companion object {
        /** The YUV_420_888 image in [input], cropped to its crop rect and compressed to JPEG. */
        @JvmStatic
        fun fromYuv(input: InputPacket): FramePacket {
            val packet = input.packet
            val image = packet.data as Frame
            val width = image.getWidth()
            val height = image.getHeight()
            val crop = packet.cropRect ?: Rect(0, 0, width, height)
            val out = ByteArrayOutputStream()
            YuvImage(toNv21(image), ImageFormat.NV21, width, height, null).compressToJpeg(crop, input.jpegQuality, out)
            val size = Size(crop.width(), crop.height())
            // The cropped image starts at the crop's corner, so the transform moves by it.
            val transform = Matrix(packet.sensorToBufferTransform ?: Matrix())
            transform.postTranslate(-crop.left.toFloat(), -crop.top.toFloat())
            return FramePacket(
                out.toByteArray(), packet.exif, ImageFormat.JPEG, size, Rect(0, 0, size.width, size.height),
                packet.rotationDegrees, transform, packet.captureResult,
            )
        }

        /** The Y plane row by row, then V and U interleaved at half resolution. */
        private fun toNv21(image: Frame): ByteArray {
            val width = image.getWidth()
            val height = image.getHeight()
            val planes = image.getPlanes()
            val nv21 = ByteArray(width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2))
            var index = 0
            val y = planes[0]
            for (row in 0 until height) {
                for (column in 0 until width) {
                    nv21[index++] = y.getBuffer().get(row * y.getRowStride() + column * y.getPixelStride())
                }
            }
            val u = planes[1]
            val v = planes[2]
            for (row in 0 until (height + 1) / 2) {
                for (column in 0 until (width + 1) / 2) {
                    nv21[index++] = v.getBuffer().get(row * v.getRowStride() + column * v.getPixelStride())
                    nv21[index++] = u.getBuffer().get(row * u.getRowStride() + column * u.getPixelStride())
                }
            }
            return nv21
        }
    }
}
