package app.dispatch5

import android.view.MotionEvent
import android.view.View
import page.PageFragment

/**
 * Touch listener whose behaviour is selected by [mode] and applied to [target].
 */
class TouchDispatcher(
    val target: Any?,
    val mode: Int
) : View.OnTouchListener {

    /**
     * Mode 0 expects a BaseFragment target and any other mode a PageFragment; a target of the
     * wrong type throws ClassCastException.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                val f = target as BaseFragment
                if (event.action == MotionEvent.ACTION_UP) {
                    val elapsed = System.currentTimeMillis() - f.lastClickTime
                    // Past 300 ms, or with a negative gap after a clock change, clicked is reset
                    // before handleTap; within 300 ms it stays true.
                    if (elapsed < 0 || elapsed > 300) f.clicked = false
                    f.handleTap()
                    f.clicked = true
                    f.lastClickTime = System.currentTimeMillis()
                }
                // Returning false leaves the event unconsumed.
                return false
            }
            else -> {
                val page = target as PageFragment
                // Forward the touch to the host activity when the page lets it through
                if (!page.touchBlocked && page.isInteractive()) {
                    val activity = page.hostActivity()
                    if (activity != null) {
                        activity.dispatchTouchEvent(event)
                        return true
                    }
                }
                return view.performClick()
            }
        }
    }
}
