/*
 * Cross-axis alignment that places content of the given size by its Vertical alignment and is
 * compared by that alignment.
 */
package alignment

import direction.LayoutDirection
import layout.Vertical

class VerticalCrossAxis(val vertical: Vertical) : CrossAxisAlignment() {
    /**
     * layoutDirection is ignored; only the span from 0 to size reaches align.
     */
    override fun calculateAlignment(size: Int, layoutDirection: LayoutDirection): Int = vertical.align(0, size)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalCrossAxis) return false
        return vertical == other.vertical
    }
    // Hashes only the bias of the alignment
    override fun hashCode(): Int = vertical.bias.toBits()
    override fun toString(): String = "VerticalCrossAxisAlignment(vertical=$vertical)"
}
