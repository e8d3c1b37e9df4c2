// Stand-in for the minified name of zxing-android-embedded's barcode result (the served 4.3.0 keeps
// the frame's rotation private): the decoded result (a) and the camera frame it was read from (b).
package dk

import com.google.zxing.Result

class a_2(@JvmField val a: Result, @JvmField val b: Frame) {
    /** A camera frame: its image (a), its image format (b) and its rotation in degrees (c). */
    class Frame(@JvmField val a: Image, @JvmField val b: Int, @JvmField val c: Int)

    /** The frame's raw bytes (a) with their width (b) and height (c). */
    class Image(@JvmField val a: ByteArray, @JvmField val b: Int, @JvmField val c: Int)
}
