// Stand-in for a minified class of androidx DataStore's data flow, under the name the app's code names
// (DataStore is not served in this form). It hands on to the served kotlinx.coroutines flow operators.
package no

import kotlin.coroutines.Continuation

/** Kind 4: whether a state is data no newer than the state [seen] (such values were already emitted). */
class o_2(private val seen: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(state: Any?): Any? = state is r5.c_2 && state.a <= (seen as r5.x0_2).a
}
