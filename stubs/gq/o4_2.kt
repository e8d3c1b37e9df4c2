// Stand-in for a minified coroutine body of the payment processor's SDK, under the name the app's code
// names (the SDK is not rebuilt). app.user.ActionDispatcher launches it after an option is picked; it
// runs the follow-up [action] (a suspending function of no arguments) and does no payment work itself.
package gq

import kotlinx.coroutines.CoroutineScope

class o4_2(val action: Function1<*, *>, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (action as suspend () -> Any?).invoke()
    }
}
