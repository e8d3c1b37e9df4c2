// Stand-in for Compose's CornerRadius arithmetic, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a corner radius (x and y packed as float bits) shrunk by an amount on both axes, never below 0.
package corners

object CornerMath {
    @JvmStatic
    fun shrink(radius: Long, amount: Float): Long {
        val x = maxOf(0f, Float.fromBits((radius shr 32).toInt()) - amount)
        val y = maxOf(0f, Float.fromBits((radius and 0xffffffffL).toInt()) - amount)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
