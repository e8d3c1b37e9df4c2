// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.sync

import app.loading.LoadState
import app.loading.LoadingState

/** Loads the session through [load] (its flag forces a fresh load) and keeps the load's state. */
class SessionRequest(private val load: (Boolean) -> Unit) {
    val loadState = LoadStateHolder()

    companion object {
        /** Marks the session as loading, then starts the load. */
        @JvmStatic
        fun reload(request: SessionRequest, force: Boolean) {
            request.loadState.set(LoadingState.INSTANCE)
            request.load(force)
        }
    }
}

/** The state of the last load; null before the first one. */
class LoadStateHolder {
    private var state: LoadState? = null

    fun current(): LoadState? = state

    fun set(state: LoadState?) {
        this.state = state
    }
}
