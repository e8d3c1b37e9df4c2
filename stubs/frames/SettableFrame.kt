// Stand-in for the camera library's image with a size and info set apart from the image it wraps (the
// camera pipeline is a device part and is not rebuilt), under the name the app's code names.
package frames

import android.util.Size

class SettableFrame(private val image: Frame, size: Size, private val info: FrameInfo) : Frame {
    @JvmField
    val frameWidth: Int = size.width

    @JvmField
    val frameHeight: Int = size.height

    @JvmField
    val lock = Any()

    override fun getWidth(): Int = frameWidth

    override fun getHeight(): Int = frameHeight

    override fun getFormat(): Int = image.getFormat()

    override fun getFrameInfo(): FrameInfo = info

    override fun getPlanes(): Array<Frame.Plane> = image.getPlanes()

    override fun close() = image.close()
}
