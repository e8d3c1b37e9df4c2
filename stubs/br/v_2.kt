// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package br

import kotlinx.coroutines.flow.FlowCollector

/** Kind 2: hands each value on to the wrapped collector. */
class v_2(private val inner: FlowCollector<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        inner.emit(value)
    }
}
