// Stand-in: kotlinx.coroutines.flow.distinctUntilChanged under the short name that the minified
// code names (hu.h); it hands on to the served operator.
package hu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/** This flow without values equal to the one before them. */
@Suppress("UNCHECKED_CAST")
fun <T> i_2<T>.h(): i_2<T> {
    val upstream: i_2<T> = this
    val source: Flow<T> = upstream as? Flow<T> ?: flow { upstream.a(object : j_2<T> { override suspend fun d(value: T) = emit(value) }) }
    val distinct = source.distinctUntilChanged()
    return object : i_2<T>, Flow<T> {
        override suspend fun a(collector: j_2<T>) = distinct.collect { collector.d(it) }
        override suspend fun collect(collector: FlowCollector<T>) = distinct.collect(collector)
    }
}
