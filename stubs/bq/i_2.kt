// Stand-in for a minified coroutine body, under the name the app's code names (its libraries are not
// served in this form). Made on a card payment SDK's client (app.payments.t0_2.Http), it posts the body
// [second] as the content type [third] and returns the response; made on a Compose pointer scope, it
// runs a gesture, which Compose does, so it does nothing there.
package bq

import kotlin.coroutines.Continuation

class i_2(val first: Any?, val second: Any?, val third: Any?, completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        val client = first as? app.payments.t0_2.Http ?: return Unit
        return client.post(second as String, third as String)
    }
}
