// Stand-in for Compose's Offset(x, y), under the name the app's code imports (Compose is a renderer and is not
// rebuilt): packs a point into one long (float bits).
package points

object PointPacking {
    @JvmStatic
    fun offset(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
