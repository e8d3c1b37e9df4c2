// Stand-in for a minified class of androidx DataStore, under the name the app's code names (DataStore
// is not served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package r5

import kotlin.coroutines.Continuation

/**
 * A body of the store on [store]: kind 2 reads the current state; kind 0 runs when a collector of the
 * data starts (the state then needs no extra read here).
 */
class k(private val store: w_2, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = if (kind == 2) store.h.g() else Unit
}
