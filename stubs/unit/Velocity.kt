// Stand-in for Compose's Velocity, under the name the app's code imports (Compose is a renderer and is
// not rebuilt): x and y in pixels per second packed into one Long as the bits of two floats, x in the
// upper 32 bits.
package unit

object Velocity {
    @JvmStatic
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

    @JvmStatic
    fun describe(packed: Long): String = "(" + x(packed) + ", " + y(packed) + ") px/sec"
}
