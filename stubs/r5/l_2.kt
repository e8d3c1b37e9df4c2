// Stand-in for a minified class of androidx DataStore, under the name the app's code names (DataStore
// is not served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package r5

import kotlin.coroutines.Continuation

/** Runs when a collector of [store]'s data stops; the store keeps its state for later collectors. */
class l_2(private val store: w_2, completion: Continuation<*>?) : suspend (Any?, Throwable?) -> Unit {
    override suspend fun invoke(collector: Any?, cause: Throwable?) {
    }
}
