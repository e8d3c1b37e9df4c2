// Stand-in for Compose's Offset, under the name the app's code imports (Compose is a renderer and is
// not rebuilt): an x and y packed into one Long as the bits of two floats, x in the upper 32 bits.
// copy keeps x when bit 1 of [mask] is set and y when bit 2 is, taking the given value otherwise.
package geometry

object Offset {
    @JvmStatic
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

    @JvmStatic
    fun times(packed: Long, factor: Float): Long = pack(x(packed) * factor, y(packed) * factor)

    @JvmStatic
    fun copy(packed: Long, x: Float, y: Float, mask: Int): Long =
        pack(if (mask and 1 != 0) x(packed) else x, if (mask and 2 != 0) y(packed) else y)
}
