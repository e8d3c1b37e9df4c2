// Stand-in for the camera library's image (its size and format; the camera pipeline is a device part and
// is not rebuilt), under the name the app's code names.
package frames

interface BaseFrame {
    fun getWidth(): Int

    fun getHeight(): Int

    /** The image format (android.graphics.ImageFormat). */
    fun getFormat(): Int
}
