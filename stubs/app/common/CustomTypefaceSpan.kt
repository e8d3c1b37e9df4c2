// Stand-in for Compose's typeface span (Compose is a renderer and is not rebuilt), under the name the
// app's code imports: draws and measures the spanned text in the given typeface. The app's code
// builds it only as kind 1.
package app.common

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(@JvmField val typeface: Typeface, @JvmField val kind: Int) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
