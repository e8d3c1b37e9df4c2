/*
 * Wraps an existing item click listener. It runs the original listener first, then creates a
 * tracking effect from the event binding and the weakly held host view and adapter view.
 */
package app.tracking.codeless

import android.view.View
import android.widget.AdapterView
import com.facebook.appevents.codeless.internal.EventBinding
import java.lang.ref.WeakReference

internal class CodelessItemClickListener : AdapterView.OnItemClickListener {
	var eventBinding: EventBinding? = null
	var hostViewRef: WeakReference<View>? = null
	var originalListener: AdapterView.OnItemClickListener? = null
	var targetViewRef: WeakReference<AdapterView<*>>? = null
	var isListening = false

	override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
		if (originalListener != null) {
			originalListener!!.onItemClick(parent, view, position, id)
		}
		// There is no catch here, so hostViewRef, targetViewRef and eventBinding must be set
		// before the listener is attached; otherwise !! throws out of onItemClick.
		val hostView = hostViewRef!!.get()
		val targetView = targetViewRef!!.get()

		// Tracking is skipped when either view has been collected.
		if (hostView != null && targetView != null) {
			SeatStatus2.createEffect(eventBinding!!, hostView, targetView)
		}
	}
}
