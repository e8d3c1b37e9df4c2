// Stand-in: the flow that kotlinx.coroutines.flow.combine makes, under the short name that the
// minified code names (hu.n0_2); it hands on to the served combine.
package hu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/** The latest values of [flows], joined by [transform] whenever one of them gives a value. */
@Suppress("UNCHECKED_CAST")
class n0_2(flows: Array<i_2<*>>, transform: (Array<Any?>) -> Any?, defaults: Int) : Flow<Any?>, i_2<Any?> {
    private val flow: Flow<Any?> = combine(flows.map { upstream ->
        upstream as? Flow<Any?> ?: flow { (upstream as i_2<Any?>).a(object : j_2<Any?> { override suspend fun d(value: Any?) = emit(value) }) }
    }) { values: Array<Any?> -> transform(values) }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)

    override suspend fun a(collector: j_2<Any?>) = flow.collect { collector.d(it) }
}
