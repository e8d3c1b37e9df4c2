// Stand-in for Sentry's laid-out text of a text view (sentry-android-replay is not on the class
// path), under the member names the app's code calls; each hands on to android.text.Layout. j() is
// the colour of the foreground span that covers the most characters, null without one.
package io.sentry.android.replay.util

import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class TextLayout(private val layout: Layout) : h_2 {
    override fun j(): Int? {
        val text = layout.text as? Spanned ?: return null
        var color: Int? = null
        var longest = -1
        for (span in text.getSpans(0, text.length, ForegroundColorSpan::class.java)) {
            val length = text.getSpanEnd(span) - text.getSpanStart(span)
            if (length > longest) {
                longest = length
                color = span.foregroundColor
            }
        }
        return color
    }

    override fun h(): Int = layout.lineCount

    override fun d(line: Int, offset: Int): Float = layout.getPrimaryHorizontal(offset)

    override fun g(line: Int): Int = layout.getLineStart(line)

    override fun l(line: Int): Int = layout.getEllipsisCount(line)

    override fun k(line: Int): Int = layout.getLineVisibleEnd(line)

    override fun b(line: Int): Int = layout.getLineTop(line)

    override fun e(line: Int): Int = layout.getLineBottom(line)
}
