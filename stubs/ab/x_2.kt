// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package ab

import kotlinx.coroutines.flow.FlowCollector

/** Kind 2: each value collected becomes the form's values. */
class x_2(private val form: br.y_2, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        form.onValuesChanged(value)
    }
}
