/*
 * A leading-margin span that takes no margin and draws nothing of its own; it only moves the
 * canvas. When it draws for the last line of a layout and that line is ellipsized, it translates
 * the canvas horizontally by the line's measured width plus its start offset, both taken from
 * ViewBindings.
 */
package ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.user.ViewBindings

class EllipsizedLineIndent() : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Without a layout or paint there is nothing to measure, so nothing happens.
        if (layout == null || p == null) return

        val line = layout.getLineForOffset(start)
        val isLast = line == layout.lineCount - 1

        val ellipsisCount = layout.getEllipsisCount(line)

        // Lines other than the last, or a last line with nothing ellipsized, leave the canvas
        // untouched.
        if (isLast && ellipsisCount > 0) {
            val lineStart = ViewBindings.measureLineStart(layout, line, p)

            val shift = ViewBindings.measureLineWidth(layout, line, p) + lineStart

            if (shift != 0f) {
                c!!.translate(shift, 0f)
            }
        }
    }
}
