// Stand-in for a minified class of the card payment SDK (its intent confirmation challenge), under the name
// the app's code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package zl

import kotlinx.coroutines.flow.FlowCollector

/** Keeps each collected value in the state [state] (kind [kind]). */
class g_2(@JvmField val state: x1.w0_2<Any?>, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}
