// Stand-in for the card payment SDK's input flow owner, under the name the app's code names (the
// payment processor's SDK is not rebuilt). app.dispatch2.FunctionReferenceAdapter kind 27 reports the
// submission and submits the input.
package app.flow

import app.flow.events.FlowEvent
import kotlinx.coroutines.flow.MutableStateFlow

class FlowHolder {
    /** Keeps the reported events with their details, in order. */
    class EventReporter {
        @JvmField val events = ArrayList<Pair<FlowEvent, Map<String, Any?>?>>()

        fun report(event: FlowEvent, details: Map<String, Any?>?) {
            events.add(event to details)
        }
    }

    /** The last input submitted, null before the first. */
    class InputState {
        @JvmField val submitted = MutableStateFlow<String?>(null)

        fun submit(value: String) {
            submitted.value = value
        }
    }

    @JvmField val eventReporter = EventReporter()
    @JvmField val inputState = InputState()
}
