// Stand-in for a lifecycle observer of the card payment SDK's Compose UI, under the name the minified
// code imports (the SDK and Compose are not rebuilt): hands each lifecycle event to its controller.
package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import controllers.ScreenController

class LifecycleCallback(@JvmField val controller: ScreenController, @JvmField val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        controller.onLifecycleEvent(event)
    }
}
