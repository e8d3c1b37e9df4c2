// Stand-in for Compose's ColorFilter.tint, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a colour (packed) and the blend mode it tints with.
package graphics

class TintFilter(@JvmField val color: Long, @JvmField val blendMode: Int)
