// Stand-in for a minified coroutine body of the card payment SDK, under the name the app's code
// names (the payment processor's SDK is not rebuilt). app.checkout.DispatchTask launches it; it does
// no payment work. Kind 18 (androidx DataStore's update actor, made with three arguments) does its
// work: it handles queued messages until none is left.
package os

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicInteger

class e_2(val transition: Any?, val handler: Any?, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    constructor(actor: Any?, completion: Any?, kind: Int) : this(actor, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 18) {
            val actor = transition as r5.w_2.Actor
            val remaining = actor.d.b as AtomicInteger
            do {
                actor.consume(actor.c.receive())
            } while (remaining.decrementAndGet() != 0)
        }
    }
}
