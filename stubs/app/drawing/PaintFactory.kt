// Stand-in for a class of Compose's graphics, under the name the app's code imports (Compose is a renderer and is not
// rebuilt; nothing here draws on a screen): the paint that shapes are drawn with, over a platform paint, and its factory.
package app.drawing

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode

object PaintFactory {
    @JvmStatic
    fun create(): Paint = Paint()

    /** [b] the platform paint, [a] its blend mode (3 source-over), [d] its colour filter. */
    class Paint {
        @JvmField
        val b: Any = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)

        @JvmField
        var a: Int = 3

        @JvmField
        var d: ColorFilter? = null

        private val paint: android.graphics.Paint
            get() = b as android.graphics.Paint

        /** Sets the style: 1 stroke, else fill. */
        fun l(style: Int) {
            paint.style = if (style == 1) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL
        }

        /** Sets the colour filter: the filter's colour (ARGB in the high 32 bits) over the source. */
        fun i(filter: ColorFilter?) {
            d = filter
            paint.colorFilter = filter?.let { PorterDuffColorFilter((it.color ushr 32).toInt(), PorterDuff.Mode.SRC_IN) }
        }

        /** Sets the blend mode; the first twelve modes are the platform's Porter-Duff ones, in order. */
        fun g(mode: Int) {
            a = mode
            paint.xfermode = if (mode == 3 || mode !in 0..11) null else PorterDuffXfermode(PorterDuff.Mode.values()[mode])
        }

        /** The stroke cap: 0 butt, 1 round, 2 square. */
        fun d(): Int = paint.strokeCap.ordinal

        fun j(cap: Int) {
            paint.strokeCap = android.graphics.Paint.Cap.values()[cap]
        }

        /** The stroke join: 0 miter, 1 round, 2 bevel. */
        fun e(): Int = paint.strokeJoin.ordinal

        fun k(join: Int) {
            paint.strokeJoin = android.graphics.Paint.Join.values()[join]
        }
    }
}
