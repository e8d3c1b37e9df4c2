// Stand-in for a minified class of androidx DataStore, under the name the app's code names (DataStore
// is not served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package r5

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred

/** An update message: [a] transforms the data, [b] receives the new data, [c] is the state it saw. */
class i0_2(
    @JvmField val a: suspend (Any?) -> Any?,
    @JvmField val b: CompletableDeferred<Any?>,
    @JvmField val c: x0_2,
    @JvmField val d: CoroutineContext,
)
