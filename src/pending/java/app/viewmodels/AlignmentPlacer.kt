/*
 * Places one placeable within a width-by-height space when invoked with a Placer. The offset comes
 * from half the gap between that space and the stored size. The vertical factor is always zero, so
 * y stays 0. The horizontal factor depends on layout direction.
 */
package app.viewmodels

import common.Unit2
import kotlin.jvm.internal.Lambda
import layout.MeasuringScope
import layout.PlaceableItem
import layout.Placer
import unit.Direction

class AlignmentPlacer(
    policy: ContentMeasurePolicy,
    val size: Long,
    val width: Int,
    val height: Int,
    val scope: MeasuringScope,
    val placeable: PlaceableItem
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val placer = value as Placer
        val space = com.bumptech.glide.f_2.f(width, height)
        val layoutDirection = scope.layoutDirection
        val size = this.size
        val centerX = ((space shr 32).toInt() - (size shr 32).toInt()) / 2.0f
        val centerY = ((space and 0xffffffffL).toInt() - (size and 0xffffffffL).toInt()) / 2.0f
        // Left-to-right gives bias -1, so x is 0. Any other direction gives +1, so x is twice the
        // half gap: a space of 100 and a size of 40 give a half gap of 30 and an x of 60.
        val horizontalBias = if (layoutDirection == Direction.Ltr) -1.0f else -1 * -1.0f
        val one: Float = 1f
        val offsetY = (one + -1.0f) * centerY
        val offsetX = Math.round((horizontalBias + one) * centerX)
        // x in the high 32 bits, y in the low 32 bits
        val offset = (Math.round(offsetY).toLong() and 0xffffffffL) or (offsetX.toLong() shl 32)
        Placer.place(placer, placeable, offset)
        return Unit2.INSTANCE
    }
}
