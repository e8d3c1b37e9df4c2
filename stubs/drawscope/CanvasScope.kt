// Stand-in for Compose's CanvasDrawScope, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a draw scope over a canvas given by its params.
package drawscope

import android.graphics.Canvas
import f4.m_2
import units.Density

class CanvasScope : ScopedDraw, Density {
    @JvmField
    val drawParams = DrawParams(DefaultDensity, m_2.Ltr, Canvas(), 0L)

    @JvmField
    val drawContext = DrawContext(drawParams)

    override val density: Float
        get() = drawParams.density.density

    override fun drawContext(): DrawContext = drawContext

    /** The centre of the size, packed as an offset. */
    fun center(): Long {
        val size = drawContext.size()
        val x = Float.fromBits((size shr 32).toInt()) / 2f
        val y = Float.fromBits((size and 0xffffffffL).toInt()) / 2f
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    private object DefaultDensity : Density {
        override val density: Float = 1f
    }
}
