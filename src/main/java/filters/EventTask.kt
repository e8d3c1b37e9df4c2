package filters

import kotlin.coroutines.Continuation
import runtime.MutableValue
import screen.ScreenController
import screen.ScreenState
import viewmodels.ScreenViewModel

/** Handles one screen event: the controller updates the state, and the value shows the event. */
class EventTask(
    private val controller: ScreenController,
    @Suppress("UNUSED_PARAMETER") viewModel: ScreenViewModel,
    private val state: ScreenState,
    private val shown: MutableValue<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(event: Any?) {
        controller.handle(event, state)
        (shown as MutableValue<Any?>).value = event
    }
}
