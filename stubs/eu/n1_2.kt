// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package eu

import kotlin.coroutines.Continuation

/** A gesture body on the state [state] with the settings [settings] and the handler [handler]; Compose delivers the pointer events, so it does nothing here. */
class n1_2(val state: q3.j_2, val settings: Any?, val handler: Any?, completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = Unit
}
