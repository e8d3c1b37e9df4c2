// Stand-in for a minified class of kotlinx.coroutines.flow (first), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package hu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object y0_2 {
    /** The first value of [flow] that [predicate] takes. */
    @JvmStatic
    suspend fun l(flow: Flow<Any?>, predicate: suspend (Any?) -> Boolean): Any? = flow.first { predicate(it) }
}
