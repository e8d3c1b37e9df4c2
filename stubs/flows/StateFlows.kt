// Stand-in for coroutines' state flow factory under the name the app's code calls (minified in the
// code); hands on to kotlinx.coroutines' MutableStateFlow. The flow it makes is also a FlowSource,
// the name the Java code casts a state flow to (app.payment3.SavePaymentState).
package flows

import kotlinx.coroutines.flow.MutableStateFlow

object StateFlows {
    @JvmStatic
    fun create(initial: Any?): MutableStateFlow<Any?> = MutableFlowSource(MutableStateFlow(initial))
}

/** A mutable state flow that is also a FlowSource; it hands every call on to [flow]. */
private class MutableFlowSource(flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow, FlowSource<Any?>
