// Stand-in for Compose runtime's disposable effect result, under the name the app's code imports
// (Compose is a renderer and is not rebuilt). dispose() undoes what the effect did, by kind: 0 takes
// the entry out of the transition state, 1 the child out of the transition, 2 the pending animation
// and 3 the running one; 4 and 5 unregister the callbacks from the application context.
package transition

import android.content.ComponentCallbacks
import android.content.Context

open class DisposeAction(private val kind: Int, private val owner: Any?, private val item: Any?) {
    open fun dispose() {
        when (kind) {
            0 -> (owner as MutableState).entries.remove(item as TransitionEntry)
            1 -> (owner as Transition).childTransitions.remove(item as Transition)
            2 -> (owner as Transition).pendingAnimations.remove(item as PendingAnimation)
            3 -> (owner as Transition).animations.remove(item as TransitionAnimation)
            else -> (owner as Context).applicationContext.unregisterComponentCallbacks(item as ComponentCallbacks)
        }
    }
}
