// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine uses.
package bq

import kotlin.coroutines.Continuation

/** A gesture body on [first] and [second]; Compose does that work, so this stand-in does none. */
class g_2(val first: Any?, val second: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = Unit
}
