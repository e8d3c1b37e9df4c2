// Stand-in for Compose's Placeable, under the name the app's code imports (Compose is a renderer and
// is not rebuilt): a measured child of [width] by [height] pixels, and where it was last placed (x,
// y) with its z index.
package app.compose

open class Placeable(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField
    var x: Int = 0

    @JvmField
    var y: Int = 0

    @JvmField
    var zIndex: Float = 0.0f

    fun placeAt(x: Int, y: Int, zIndex: Float) {
        this.x = x
        this.y = y
        this.zIndex = zIndex
    }
}
