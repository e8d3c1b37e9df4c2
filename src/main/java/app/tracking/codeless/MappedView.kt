/*
 * Keeps its view only through a weak reference, so the view can be collected; getView then returns
 * null.
 */
package app.tracking.codeless

import android.view.View
import java.lang.ref.WeakReference

internal class MappedView(view: View, val viewMapKey: String) {
    val viewRef: WeakReference<View>? = WeakReference(view)

    fun getView(): View? {
        return viewRef?.get()
    }
}
