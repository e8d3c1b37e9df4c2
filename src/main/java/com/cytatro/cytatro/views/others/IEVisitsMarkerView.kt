/*
 * Text badge whose colors come from a card level and whose text is a points count, both read from
 * styled attributes when built from XML; setPoints updates the count later.
 */
package com.cytatro.cytatro.views.others

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import com.cytatro.R
import extensions.backgroundColor
import extensions.textColor
import app.cinema.model.CardLevel
import styles.CinemaArea

class IEVisitsMarkerView (
    context: Context,
    attributeSet: AttributeSet?
): AppCompatTextView(ContextThemeWrapper(context, R.style.IEVisitsMarkerView), attributeSet, 0) {

    init {
        context.theme.obtainStyledAttributes(
            attributeSet,
            CinemaArea.visitsMarkerAttrs,
            0, 0
        ).apply {
            // index 0: level ordinal, index 1: points
            val levelType = getInt(0, 0)
            // The stored integer is matched to a level by ordinal, so 0, the default, gives the
            // first CardLevel and an out-of-range value throws.
            val level = CardLevel.values().firstOrNull { it.ordinal == levelType } ?:
                throw IllegalStateException("Invalid value for Level type param.")
            setupView(level)
            setPoints(getInt(1, 0))
            recycle()
        }
    }

    private fun setupView(level: CardLevel){
        setTextColor(level.textColor(context))
        // The level color is applied as a tint over the existing background drawable.
        backgroundTintList = ColorStateList.valueOf(level.backgroundColor(context))
    }

    fun setPoints(points: Int) {
        text = points.toString()
    }
}
