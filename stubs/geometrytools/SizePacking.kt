// Stand-in for Compose's Size(width, height), under the name the app's code imports (Compose is a renderer and is not
// rebuilt): packs a width and a height into one long (float bits).
package geometrytools

object SizePacking {
    @JvmStatic
    fun size(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}
