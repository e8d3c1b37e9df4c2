/*
 * Stand-in: kotlinx.coroutines.flow.FlowCollector under the short name that the minified code
 * names (hu.j_2, emit as d); only the member the code calls.
 */
package hu

interface j_2<in T> {
    suspend fun d(value: T)
}
