// Stand-in for a minified flow class, under the name the app's code names (neither androidx DataStore
// nor the card payment SDK is served in this form). It hands on to the served kotlinx.coroutines flows.
package app.payment3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Kind 3: the values of the data states of the flow [upstream] (androidx DataStore). Kind 1: the flow of
 * the one value [upstream] (the card payment SDK's forms, also read as hu.i_2).
 */
@Suppress("UNCHECKED_CAST")
class c2_2(upstream: Any?, private val kind: Int) : Flow<Any?>, hu.i_2<Any?> {
    private val flow = if (kind == 3) (upstream as Flow<Any?>).map { (it as r5.c_2).b } else flowOf(upstream)

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)

    override suspend fun a(collector: hu.j_2<Any?>) = flow.collect { collector.d(it) }
}
