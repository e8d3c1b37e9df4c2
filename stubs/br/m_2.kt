// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package br

import kotlinx.coroutines.flow.FlowCollector

/** Kind 0: each value collected becomes the element's current value. */
class m_2(private val element: x_2, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        element.u.value = value
    }
}
