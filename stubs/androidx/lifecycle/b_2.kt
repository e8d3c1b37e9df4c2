// Stand-in for a minified class of androidx.lifecycle, under the name the app's code names (the
// served library has no class under this name). It holds only the members
// app.response.handlers.PaymentCoroutine uses.
package androidx.lifecycle

import kotlin.coroutines.Continuation

/** A block run on [target]; the library does that work, so this stand-in does none. */
class b_2(val target: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = Unit
}
