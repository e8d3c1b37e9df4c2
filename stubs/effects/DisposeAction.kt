// Stand-in for Compose's DisposableEffect result, under the name the minified code imports (Compose is
// a renderer and is not rebuilt): undoes a registration. Kind 7 removes a global layout listener from
// a view, kind 14 a lifecycle observer from its owner.
package effects

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DisposeAction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val registered: Any?) {
    fun dispose() {
        when (kind) {
            7 -> (target as View).viewTreeObserver.removeOnGlobalLayoutListener(registered as ViewTreeObserver.OnGlobalLayoutListener)
            14 -> (target as LifecycleOwner).lifecycle.removeObserver(registered as LifecycleObserver)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
