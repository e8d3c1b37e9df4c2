package app.flow2

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds a text field's state; SwitchingSuspendLambda kind 0 writes the typed text into it. */
class StateViewModel {
    data class TextState(val text: String = "")

    val stateFlow = MutableStateFlow(TextState())
}
