/*
 * Wraps an existing click listener. On each click it first runs the original listener, then
 * creates a tracking effect from the event binding and the weakly held host and target views.
 */
package app.tracking.codeless

import android.view.View
import app.crash2.CrashGuard
import com.facebook.appevents.codeless.internal.EventBinding
import java.lang.ref.WeakReference

internal class CodelessClickListener : View.OnClickListener {

    var originalListener: View.OnClickListener? = null
    var eventBinding: EventBinding? = null
    var targetViewRef: WeakReference<View>? = null
    var hostViewRef: WeakReference<View>? = null
    var isListening = false

    override fun onClick(view: View) {
        if (CrashGuard.isTracked(this)) return
        try {
            // The original listener runs first, so the app's own click behaviour happens even if
            // tracking fails below.
            originalListener?.onClick(view)
            // If either reference is unset, !! throws; the catch reports it.
            val hostView = hostViewRef!!.get()
            val targetView = targetViewRef!!.get()
            // Skips tracking once either view has been collected.
            if (hostView != null && targetView != null) {
                val binding = eventBinding as EventBinding
                SeatStatus2.createEffect(binding, hostView, targetView)
            }
        } catch (e: Throwable) {
            CrashGuard.reportCrash(e, this)
        }
    }
}
