// Stand-in for the range seek bar widget of a library that Maven Central does not serve: a bar
// with two thumbs over [minValue, maxValue]; dragging the nearer thumb moves the selected range,
// and the listeners hear the range while dragging and once more on release.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import kotlin.math.abs

class CrystalRangeSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var changeListener: OnRangeSeekbarChangeListener? = null
    private var finalValueListener: OnRangeSeekbarFinalValueListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dragged = 0

    /**
     * This stub reads none of the widget's own layout attributes, such as its bounds and colours,
     * unlike the library's widget, which takes them from XML, so in this stub the bounds can be
     * set only through these properties.
     */
    var minValue = 0f
    var maxValue = 100f
    var selectedMinValue = 0f
        private set
    var selectedMaxValue = 100f
        private set

    fun setOnRangeSeekbarChangeListener(listener: OnRangeSeekbarChangeListener?) {
        changeListener = listener
        listener?.valueChanged(selectedMinValue, selectedMaxValue)
    }

    fun setOnRangeSeekbarFinalValueListener(listener: OnRangeSeekbarFinalValueListener?) {
        finalValueListener = listener
    }

    /** Selects [start, end], kept inside the bar's bounds, and tells the change listener. */
    fun setSelectedRange(start: Float, end: Float) {
        selectedMinValue = start.coerceIn(minValue, maxValue)
        selectedMaxValue = end.coerceIn(selectedMinValue, maxValue)
        changeListener?.valueChanged(selectedMinValue, selectedMaxValue)
        invalidate()
    }

    private fun radius() = height / 4f

    private fun xOf(value: Float): Float {
        val span = (maxValue - minValue).takeIf { it > 0f } ?: 1f
        return radius() + (width - 2 * radius()) * (value - minValue) / span
    }

    private fun valueAt(x: Float): Float {
        val track = (width - 2 * radius()).takeIf { it > 0f } ?: 1f
        return minValue + (maxValue - minValue) * ((x - radius()) / track).coerceIn(0f, 1f)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragged = if (abs(event.x - xOf(selectedMinValue)) <= abs(event.x - xOf(selectedMaxValue))) 1 else 2
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> move(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                move(event.x)
                dragged = 0
                finalValueListener?.finalValue(selectedMinValue, selectedMaxValue)
            }
        }
        return true
    }

    private fun move(x: Float) {
        val value = valueAt(x)
        when (dragged) {
            1 -> setSelectedRange(minOf(value, selectedMaxValue), selectedMaxValue)
            2 -> setSelectedRange(selectedMinValue, maxOf(value, selectedMinValue))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2f
        paint.strokeWidth = radius() / 2
        paint.color = Color.LTGRAY
        canvas.drawLine(radius(), y, width - radius(), y, paint)
        paint.color = Color.rgb(0xC6, 0x28, 0x28)
        canvas.drawLine(xOf(selectedMinValue), y, xOf(selectedMaxValue), y, paint)
        canvas.drawCircle(xOf(selectedMinValue), y, radius(), paint)
        canvas.drawCircle(xOf(selectedMaxValue), y, radius(), paint)
    }
}
