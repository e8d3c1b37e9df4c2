/*
 * Number picker that restyles each EditText child as it is added, giving it the theme's regular
 * body font, a text size of 50 and the theme's secondary text color; other children are left as
 * they are.
 */
package com.cytatro.cytatro.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import com.cytatro.R
import androidx.core.content.res.ResourcesCompat as FontResources
import themes.resolveAttr as resolveThemeAttribute

class CustomNumberPicker(context: Context, attrs: AttributeSet) : NumberPicker(context, attrs) {

    /**
     * Set in every addView override right before styleChildText reads it; reading it earlier would
     * throw because it is lateinit.
     */
    internal lateinit var type: Typeface

    private fun styleChildText(view: View) {
        if (view is EditText) {
            view.apply {
                typeface = type
                // The textSize property is in scaled pixels, so 50 follows the user's font scale.
                textSize = 50F
                setTextColor(this@CustomNumberPicker.context.resolveThemeAttribute(R.attr.textColorSecondary).data)
            }
        }
    }

    override fun addView(child: View) {
        super.addView(child)
        // The font is rebuilt from the theme on each add rather than cached.
        type = Typeface.create(
            FontResources.getFont(context, context.resolveThemeAttribute(R.attr.fontBodyRegular).resourceId),
            Typeface.NORMAL
        )
        styleChildText(child)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        type = Typeface.create(
            FontResources.getFont(context, context.resolveThemeAttribute(R.attr.fontBodyRegular).resourceId),
            Typeface.NORMAL
        )
        styleChildText(child)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, params)
        type = Typeface.create(
            FontResources.getFont(context, context.resolveThemeAttribute(R.attr.fontBodyRegular).resourceId),
            Typeface.NORMAL
        )
        styleChildText(child)
    }
}
