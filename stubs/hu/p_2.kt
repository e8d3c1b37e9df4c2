// Stand-in for a minified class of androidx DataStore's data flow, under the name the app's code names
// (DataStore is not served in this form). It hands on to the served kotlinx.coroutines flow operators.
package hu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

/**
 * An operator on a flow. Kind 0 runs the block [first] before collecting the flow [second]; kind 3
 * takes values of the flow [first] while the predicate [second] holds; the two-argument form drops
 * values of [upstream] while [predicate] holds.
 */
@Suppress("UNCHECKED_CAST")
class p_2 : Flow<Any?> {
    private val flow: Flow<Any?>

    constructor(kind: Int, first: Any?, second: Any?) {
        flow = when (kind) {
            0 -> (second as Flow<Any?>).onStart { (first as suspend (Any?) -> Any?).invoke(this) }
            3 -> (first as Flow<Any?>).takeWhile { (second as suspend (Any?) -> Any?).invoke(it) as Boolean }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    constructor(upstream: Any?, predicate: Any?) {
        flow = (upstream as Flow<Any?>).dropWhile { (predicate as suspend (Any?) -> Any?).invoke(it) as Boolean }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
