// Stand-in for Compose's RoundRect, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a rectangle with a corner radius each (x and y packed in one long, as float bits).
package geometry

class RoundBox(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
    @JvmField val topLeftRadius: Long,
    @JvmField val topRightRadius: Long,
    @JvmField val bottomRightRadius: Long,
    @JvmField val bottomLeftRadius: Long,
) {
    fun width(): Float = right - left

    fun height(): Float = bottom - top
}
