/*
 * Runs setup once, on the view's first attach: the listener unregisters itself and then asks
 * ViewStateHelper to create an effect for the view.
 */
package app.ui.util

import android.view.View
import app.viewutil.ViewStateHelper
import app.viewutil.ViewStateStore
import java.util.WeakHashMap

class ViewAttachListener(val kind: Int) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
        val states: WeakHashMap<*, *> = ViewStateStore.states
        ViewStateHelper.createEffect(view)
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
