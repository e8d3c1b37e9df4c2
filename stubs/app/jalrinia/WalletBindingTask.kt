// Stand-in for the task of CameraX's availability observable (camera-core; not served on Maven Central)
// under the name app.camera2.CallbackAdapter uses: run completes the fetched future with the monitor's
// current availability (kind 27). The same merged class also holds the app's kind 16, which
// app.cinema.ui.WalletCallback posts once the wallet swapped its empty and cards layouts: the
// wallet's scrolling content (the NestedScrollView in the binding's root) shows again from its top.
package app.jalrinia

import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import app.checkout.CameraAvailabilityMonitor
import completer.Completer

class WalletBindingTask(private val kind: Int, private val target: Any?, private val result: Any?) : Runnable {
    override fun run() {
        if (kind == 16) {
            val root = (target as ViewBinding).root as android.view.ViewGroup
            for (i in 0 until root.childCount) {
                (root.getChildAt(i) as? NestedScrollView)?.scrollTo(0, 0)
            }
            return
        }
        (result as Completer).complete((target as CameraAvailabilityMonitor).value)
    }
}
