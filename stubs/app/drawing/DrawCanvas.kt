// Stand-in for a class of Compose's graphics, under the name the app's code imports (Compose is a renderer and is not
// rebuilt; nothing here draws on a screen): the draw scope that a renderer hands to the code that draws.
package app.drawing

/** Offsets and sizes are two floats packed in a long (x in the high 32 bits); colours are packed too. */
interface DrawCanvas {
    /** The centre of the area drawn in. */
    fun getLocalSize(): Long

    /** The size of the area drawn in. */
    fun getBounds(): Long

    fun drawCircle(color: Long, radius: Float, center: Long, style: Brush)

    fun drawImage(image: ImageSource, srcOffset: Long, srcSize: Long, dstSize: Long, alpha: Float, colorFilter: ColorFilter, filterQuality: Int)

    fun drawTexturedPath(path: PathState, texture: Texture, alpha: Float, style: Brush, blendMode: Int)

    fun drawLine(color: Long, topLeft: Long, size: Long, alpha: Float, style: Brush, colorFilter: ColorFilter?, blendMode: Int)

    fun drawArc(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Brush)
}
