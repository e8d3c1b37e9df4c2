/*
 * Declares drawing calls on a Density over the DrawContext from r1(). Offsets and sizes are Longs
 * that h1 reads as two 32-bit floats, the first in the high half. Each companion helper takes a
 * scope, explicit arguments and a mask. Each set bit swaps one argument for a fixed default or a
 * value taken from the scope, and then the helper makes one call on that scope.
 */
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density

import com.webloyalty.blender.DrawContext

import direction.Direction

import geometry.GeometryUtils

import paint.GraphicsPath
import paint.Painter
import paint.ShaderBrush
import paint.TintFilter

import style.DrawStyle
import style.Fill
import style.StrokeStyle

@DrawScopeMarker
public interface DrawScope : Density {
    public fun r1(): DrawContext
    public val layoutDirection: Direction
    public fun x(): Long {
        return r1().size()
    }

    /**
     * A1 hands the same context size that x() returns to GeometryUtils.center.
     */
    public fun A1(): Long {
        return GeometryUtils.center(r1().size())
    }


    public fun I1(path: Path, color: Long, style: DrawStyle)
    public fun Q(
        path: Path, brush: ShaderBrush, alpha: Float,
        style: DrawStyle, blendMode: Int,
    )

    public fun V0(
        color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long,
        style: StrokeStyle)

    public fun W0(
        color: Long, topLeft: Long,
        size: Long, radius: Long,
        style: DrawStyle)


    public fun g0(
        color: Long,
        radius: Float,
        center: Long,
        style: DrawStyle,
    )

    public fun k1(
        brush: ShaderBrush,
        topLeft: Long,
        size: Long,
        radius: Long,
        alpha: Float,
        style: DrawStyle,
    )

    public fun h0(
        brush: ShaderBrush,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
    )

    public fun z0(
        painter: Painter,
        topLeft: Long,
        size: Long,
        rotation: Float,
        alpha: Float
    )

    public fun k0(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: TintFilter?,
        blendMode: Int
    )

    public fun U(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: TintFilter?,
        blendMode: Int
    )

    public fun U(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: TintFilter?,
        blendMode: Int,
        filterQuality: Int
    ) {
        // Every argument but filterQuality is forwarded as given to the overload without it.
        U(image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, colorFilter, blendMode)
    }

    public fun i0(image: ImageBitmap, colorFilter: TintFilter?)

    /** Helpers that substitute default arguments for the parameters selected by the bits of `mask`. */
    public companion object {
        // Only topLeft has a default: bit 2 replaces it with 0L, whose halves are both 0.0f.
        // Color, size, radius and style always pass through.
        @JvmStatic
        public fun F(scope: DrawScope, color: Long, topLeft: Long, size: Long, radius: Long, style: DrawStyle, mask: Int) {
            scope.W0(color, if ((mask and 2) != 0) 0L else topLeft, size, radius, style)
        }

        // Bit 2 sets srcOffset to 0L and bit 8 sets dstOffset to 0L. Bit 0x10 copies srcSize into
        // dstSize, bit 0x20 sets alpha to 1.0f and bit 0x40 sets style to Fill.Default. Bit 0x100
        // sets blendMode to 3 and bit 0x200 sets filterQuality to 1. srcSize and colorFilter are
        // never replaced. For example, mask 0x30 gives dstSize equal to srcSize and alpha 1.0f.
        // The ten arguments select the U overload that takes filterQuality.
        @JvmStatic
        public fun H0(
            scope: DrawScope,
            image: ImageBitmap,
            srcOffset: Long,
            srcSize: Long,
            dstOffset: Long,
            dstSize: Long,
            alpha: Float,
            style: DrawStyle,
            colorFilter: TintFilter?,
            blendMode: Int,
            filterQuality: Int,
            mask: Int
        ) {
            scope.U(
                image,
                if ((mask and 2) != 0) 0L else srcOffset,
                srcSize,
                if ((mask and 8) != 0) 0L else dstOffset,
                if ((mask and 0x10) != 0) srcSize else dstSize,
                if ((mask and 0x20) != 0) 1.0f else alpha,
                if ((mask and 0x40) != 0) Fill.Default else style,
                colorFilter,
                if ((mask and 0x100) != 0) 3 else blendMode,
                if ((mask and 0x200) != 0) 1 else filterQuality
            )
        }

        // The offset is settled before the size because bit 4 derives the size from it as h1(x(),
        // offset). Example: x() packs (200, 100) and topLeft packs (20, 10). Mask 4 gives size
        // (180, 90), while mask 6 also zeroes the offset and gives (200, 100). Alpha is always
        // 1.0f, and bit 0x20 uses Fill.Default.
        @JvmStatic
        public fun M0(scope: ContentDrawScope, brush: ShaderBrush, topLeft: Long, size: Long, radius: Long, style: DrawStyle, mask: Int) {
            val offset = if ((mask and 2) != 0) 0L else topLeft
            scope.k1(
                brush,
                offset,
                if ((mask and 4) != 0) h1(scope.x(), offset) else size,
                radius,
                1.0f,
                if ((mask and 0x20) != 0) Fill.Default else style
            )
        }

        // Bit 4 takes the center from scope.A1() and bit 0x10 uses Fill.Default. Color and radius
        // always pass through.
        @JvmStatic
        public fun R0(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle, mask: Int) {
            scope.g0(
                color,
                radius,
                if ((mask and 4) != 0) scope.A1() else center,
                if ((mask and 0x10) != 0) Fill.Default else style
            )
        }

        // Only alpha can change: bit 0x40 sets it to 1.0f. topLeft, size and rotation pass through
        // whatever the mask holds.
        @JvmStatic
        public fun T(scope: ContentDrawScope, painter: Painter, topLeft: Long, size: Long, rotation: Float, alpha: Float, mask: Int) {
            scope.z0(painter, topLeft, size, rotation, if ((mask and 0x40) != 0) 1.0f else alpha)
        }

        // Bit 4 sets alpha to 1.0f and bit 8 sets style to Fill.Default. The blend mode has no
        // parameter: it is 3 with bit 0x20 and 0 without it.
        @JvmStatic
        public fun X(scope: DrawScope, path: Path, brush: ShaderBrush, alpha: Float, style: StrokeStyle, mask: Int) {
            scope.Q(
                path,
                brush,
                if ((mask and 4) != 0) 1.0f else alpha,
                if ((mask and 8) != 0) Fill.Default else style,
                if ((mask and 0x20) != 0) 3 else 0
            )
        }

        // The rectangle always starts at 0L and always uses Fill.Default. With bit 4 the size is
        // h1(x(), 0L), which is the scope size itself. Bit 8 sets alpha to 1.0f, bit 0x20 sets the
        // filter to null and bit 0x40 sets blend mode 3.
        @JvmStatic
        public fun e0(scope: DrawScope, color: Long, size: Long, alpha: Float, colorFilter: TintFilter?, mask: Int) {
            val rectSize = if ((mask and 4) != 0) h1(scope.x(), 0L) else size
            val filter = if ((mask and 0x20) != 0) null else colorFilter
            val blendMode = if ((mask and 0x40) != 0) 3 else 0
            scope.k0(color, 0L, rectSize, if ((mask and 8) != 0) 1.0f else alpha, Fill.Default, filter, blendMode)
        }

        /** Subtracts the packed float pair [offset] from the packed float pair [size]. */
        @JvmStatic
        public fun h1(size: Long, offset: Long): Long {
            // The high half holds the first float. For example, a width of 200f minus an offset of
            // 20f gives 180f.
            val width = Float.fromBits((size shr 32).toInt()) - Float.fromBits((offset shr 32).toInt())
            val height = Float.fromBits((size and 0xffffffffL).toInt()) - Float.fromBits((offset and 0xffffffffL).toInt())
            // The height bits are masked after toLong because a negative height has a negative raw
            // Int. Sign extension would otherwise set every high bit and overwrite the width, for
            // example with a height of -1f.
            return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }

        // Uses the same offset-then-size order as M0, with bit 4 giving h1(x(), offset). Bit 8
        // sets alpha to 1.0f and bit 0x10 sets style to Fill.Default.
        @JvmStatic
        public fun u0(scope: ContentDrawScope, brush: ShaderBrush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, mask: Int) {
            val offset = if ((mask and 2) != 0) 0L else topLeft
            scope.h0(
                brush,
                offset,
                if ((mask and 4) != 0) h1(scope.x(), offset) else size,
                if ((mask and 8) != 0) 1.0f else alpha,
                if ((mask and 0x10) != 0) Fill.Default else style
            )
        }

        // Only style has a default, Fill.Default under bit 8. Path and color pass through.
        @JvmStatic
        public fun x1(scope: DrawScope, path: GraphicsPath, color: Long, style: StrokeStyle, mask: Int) {
            scope.I1(path, color, if ((mask and 8) != 0) Fill.Default else style)
        }
    }
}
