// Stand-in for Compose's Size, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a size packed into one long (width in the high 32 bits, height in the low, as float bits).
package geometry

object SizeMath {
    @JvmStatic
    fun width(size: Long): Float = Float.fromBits((size shr 32).toInt())

    @JvmStatic
    fun height(size: Long): Float = Float.fromBits((size and 0xffffffffL).toInt())

    @JvmStatic
    fun minDimension(size: Long): Float = minOf(Math.abs(width(size)), Math.abs(height(size)))
}
