// Stand-in for a minified class of androidx DataStore's data flow, under the name the app's code names
// (DataStore is not served in this form). It hands on to the served kotlinx.coroutines flow operators.
package no

import kotlin.coroutines.Continuation

/** Kind 4: whether a state is data no newer than the state [seen] (such values were already emitted). */
class o_2(private val seen: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Any? {
    private var items: List<*>? = null

    /** Kind 19 (for app.coroutine3.SuspendLambdaAdapter): hands [items] to the loader [seen]'s receiver. */
    constructor(seen: Any?, items: List<*>?, completion: Continuation<*>?, kind: Int) : this(seen, completion, kind) {
        this.items = items
    }

    override suspend fun invoke(state: Any?): Any? {
        if (kind == 19) {
            (seen as yl.c_2).c(items)
            return Unit
        }
        return state is r5.c_2 && state.a <= (seen as r5.x0_2).a
    }
}
