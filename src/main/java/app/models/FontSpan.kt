/*
 * Changes the paint used to draw and measure the text it covers: kinds 0 and 1 set the typeface,
 * and any other kind sets font feature settings. Measuring and drawing then use the same values.
 */
package app.models

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

// Kinds 0 and 1 apply a Typeface; any other kind applies font feature settings.
class FontSpan(val value: Any?, val kind: Int) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint?) {
        when (kind) {
            0 -> paint?.typeface = value as Typeface?
            1 -> paint!!.typeface = value as Typeface?
            else -> paint!!.fontFeatureSettings = value as String?
        }
    }

    /**
     * Measuring has the same kind mapping as drawing, so text is laid out with the font it will be
     * drawn in.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        when (kind) {
            0 -> textPaint.typeface = value as Typeface?
            1 -> textPaint.typeface = value as Typeface?
            else -> textPaint.fontFeatureSettings = value as String?
        }
    }
}
