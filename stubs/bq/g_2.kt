// Stand-in for a minified coroutine body, under the name the app's code names (its libraries are not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine and
// app.cinema.CouponsLazyInitializer use.
package bq

import kotlin.coroutines.Continuation

/**
 * A body on [first] and [second]. Made with a kind, it is a Compose gesture body, which Compose does,
 * so it does none; kind 10 with a [third] hands [first] to the callback [second]. Made with a [third]
 * and no kind, it hands [first] and [second] to [third] when that is a binder of the two.
 */
class g_2(val first: Any?, val second: Any?, val third: Any?, completion: Continuation<*>?, val kind: Int) :
    suspend (Any?) -> Any? {
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) :
        this(first, second, null, completion, kind)

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?) :
        this(first, second, third, completion, -1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        when {
            kind == -1 && third is Function2<*, *, *> -> (third as (Any?, Any?) -> Any?).invoke(first, second)
            kind == 10 && third != null -> (second as (Any?) -> Any?).invoke(first)
        }
        return Unit
    }
}
