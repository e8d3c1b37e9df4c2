// Stand-in for Compose's the draw calls of DrawScope, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): draws onto the scope's canvas; mask marks the arguments left at their defaults (8 alpha, 16 style).
package drawutil

import android.graphics.Paint
import android.graphics.RectF
import drawscope.CanvasScope
import drawscope.DrawStyle
import drawscope.StrokeStyle
import geometry.RoundBox
import graphics.AndroidPath
import graphics.Brush

/**
 * Draws rectangles and paths onto the scope's canvas, and adds rounded rectangles to paths.
 */
object DrawCalls {
    @JvmStatic
    fun drawRect(scope: CanvasScope, color: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        val paint = paintFor(style, mask)
        paint.color = android.graphics.Color.toArgb(color)
        if (mask and 8 == 0) paint.alpha = (alpha * 255).toInt()
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        scope.drawContext.canvas().drawRect(0f, 0f, width, height, paint)
    }

    @JvmStatic
    fun drawPath(scope: CanvasScope, path: AndroidPath, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) {
        val paint = paintFor(style, mask)
        brush.applyTo(paint)
        if (mask and 8 == 0) paint.alpha = (alpha * 255).toInt()
        scope.drawContext.canvas().drawPath(path.androidPath, paint)
    }

    @JvmStatic
    fun addRoundRect(path: AndroidPath, box: RoundBox) {
        val radii = FloatArray(8)
        listOf(box.topLeftRadius, box.topRightRadius, box.bottomRightRadius, box.bottomLeftRadius)
            .forEachIndexed { i, r ->
                radii[i * 2] = Float.fromBits((r shr 32).toInt())
                radii[i * 2 + 1] = Float.fromBits((r and 0xffffffffL).toInt())
            }
        path.androidPath.addRoundRect(
            RectF(box.left, box.top, box.right, box.bottom),
            radii,
            android.graphics.Path.Direction.CCW,
        )
    }

    private fun paintFor(style: DrawStyle?, mask: Int): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val stroke = if (mask and 16 != 0) null else style as? StrokeStyle
        // This stub sets only a stroke's width and miter on the paint and drops its cap and join,
        // unlike Compose, which applies them.
        if (stroke != null) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = stroke.width
            paint.strokeMiter = stroke.miter
        }
        return paint
    }
}
