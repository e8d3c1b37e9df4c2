/*
 * Recycler view that limits its measured height to maxHeight, read from a styled attribute with a
 * default of 200 pixels.
 */
package com.cytatro.cytatro.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min
import styles.CinemaArea

class CustomRecyclerMaxHeight constructor(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {

    private var maxHeight = 200

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val mHeightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        // An exact height below maxHeight passes through unchanged, so EXACTLY 150 with maxHeight
        // 200 stays 150; any other spec is replaced by the smaller encoded spec of the two.
        val newHeightSpec = if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY &&
            View.MeasureSpec.getSize(heightSpec) < maxHeight
        ) heightSpec else min(mHeightSpec, heightSpec)
        super.onMeasure(widthSpec, newHeightSpec)
    }

    init {
        context.obtainStyledAttributes(attrs, CinemaArea.recyclerMaxHeightAttrs).apply {
            // index 0: maximum height
            maxHeight = getLayoutDimension(0, maxHeight)
            recycle()
        }
    }
}
