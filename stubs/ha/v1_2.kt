// Stand-in for a minified coroutine body of the card payment SDK, under the name the app's code
// names (the payment processor's SDK is not rebuilt). app.checkout.DispatchTask launches it; it does
// no payment work.
package ha

import kotlinx.coroutines.CoroutineScope

class v1_2(val first: ((Any?) -> Unit)?, val second: ((Any?) -> Unit)?, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
