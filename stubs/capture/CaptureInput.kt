// Stand-in for the camera library's processing input (a still capture request; the camera pipeline is a
// device part and is not rebuilt), under the name the app's code names.
package capture

class CaptureInput(@JvmField val request: Request) {
    /** The capture request: its JPEG quality and the callback told of the image format. */
    class Request(@JvmField val jpegQuality: Int, @JvmField val callback: Callback)

    /** Told of the format of the image a capture gives. */
    fun interface Callback {
        fun onImageFormat(format: Int)
    }
}
