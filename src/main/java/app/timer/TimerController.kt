// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.timer

import app.time.TimeSpan
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the time left on the countdown; null before it starts. */
class TimerController {
    val state = MutableStateFlow(TimerState(null))

    data class TimerState(val remaining: TimeSpan?)
}
