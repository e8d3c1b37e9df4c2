package app.dispatch2

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatButton

/**
 * Posted by [ActiveCouponsFragment.updateCounter] once the counter shows [count]: paints the
 * counter button in [color], the colour of the coupon that expires first. It does nothing when
 * the fragment's view is gone by the time it runs.
 */
class CounterUpdateRunnable(
    val fragment: ActiveCouponsFragment,
    val color: Int,
    val count: Int,
    val button: AppCompatButton
) : Runnable {
    override fun run() {
        if (fragment.binding == null) return
        button.backgroundTintList = ColorStateList.valueOf(color)
    }
}
