package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** A menu provider's lifecycle with the observer that adds and removes the provider as it moves. */
class LifecycleContainer(@JvmField val lifecycle: Lifecycle, observer: LifecycleObserver?) {
    @JvmField
    var observer: LifecycleObserver? = observer

    init {
        if (observer != null) {
            lifecycle.addObserver(observer)
        }
    }
}
