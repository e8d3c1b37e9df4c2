// Stand-in for Compose's Stroke, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): stroke the shape; mask marks the arguments left at their defaults (bit 1 width, 2 miter, 4 cap, 8 join, 16 path effect).
package drawscope

class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, mask: Int) : DrawStyle() {
    @JvmField val width: Float = if (mask and 1 != 0) 0f else width
    @JvmField val miter: Float = if (mask and 2 != 0) 4f else miter
    @JvmField val cap: Int = if (mask and 4 != 0) 0 else cap
    @JvmField val join: Int = if (mask and 8 != 0) 0 else join
}
