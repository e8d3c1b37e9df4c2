/*
 * Cross-axis alignment that places content of the given size by its Horizontal alignment and is
 * compared by that alignment.
 */
package alignment

import direction.LayoutDirection
import layout.Horizontal

class HorizontalCrossAxis(val horizontal: Horizontal) : CrossAxisAlignment() {
    /**
     * Aligns within the span 0 to size and, unlike the vertical variant, passes layoutDirection on
     * to align.
     */
    override fun calculateAlignment(size: Int, layoutDirection: LayoutDirection): Int = horizontal.align(0, size, layoutDirection)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalCrossAxis) return false
        return horizontal == other.horizontal
    }
    // Hashes only the bias of the alignment
    override fun hashCode(): Int = horizontal.bias.toBits()
    override fun toString(): String = "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
}
