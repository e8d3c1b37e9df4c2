// Stand-in for a minified class of androidx DataStore's data flow, under the name the app's code names
// (DataStore is not served in this form). It hands on to the served kotlinx.coroutines flow operators.
package hu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/** The flow [upstream] that runs [block] with the collector and the cause once it completes. */
@Suppress("UNCHECKED_CAST")
class n_2(upstream: Any?, block: Any?) : Flow<Any?> {
    private val flow = (upstream as Flow<Any?>).onCompletion { cause ->
        (block as suspend (Any?, Throwable?) -> Any?).invoke(this, cause)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
