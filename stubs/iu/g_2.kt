// Stand-in: the flow that kotlinx.coroutines.flow.flowOn makes, under the short name that the
// minified code names (iu.g_2); it hands on to the served flowOn.
package iu

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** [upstream] collected in [context]; capacity and overflow are the defaults, as [defaults] says. */
@Suppress("UNCHECKED_CAST")
class g_2(upstream: hu.i_2<*>, context: CoroutineContext, capacity: Int, overflow: Any?, defaults: Int) :
    Flow<Any?>, q_2<Any?> {
    private val flow: Flow<Any?> = (upstream as? Flow<Any?>
        ?: flow { (upstream as hu.i_2<Any?>).a(object : hu.j_2<Any?> { override suspend fun d(value: Any?) = emit(value) }) })
        .flowOn(context)

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)

    override suspend fun a(collector: hu.j_2<Any?>) = flow.collect { collector.d(it) }

    override fun fuse(context: CoroutineContext): hu.i_2<Any?> = g_2(this, context, -3, null, 0)
}
