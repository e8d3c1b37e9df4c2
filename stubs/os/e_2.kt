// Stand-in for a minified coroutine body of the card payment SDK, under the name the app's code
// names (the payment processor's SDK is not rebuilt). app.checkout.DispatchTask launches it; it does
// no payment work.
package os

import kotlinx.coroutines.CoroutineScope

class e_2(val transition: Any?, val handler: Any?, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
