package app.state

import flows.ObservableState

/** Hands out the state that it holds. */
interface StateHolder {
    fun currentState(): ObservableState
}
