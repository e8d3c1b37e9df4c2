// Stand-in for a minified coroutine body of the card payment SDK, under the name the app's code
// names (the payment processor's SDK is not rebuilt). app.checkout.DispatchTask launches it; it does
// no payment work.
package an

import kotlinx.coroutines.CoroutineScope

class m_2(val reporter: Any?, val event: Any?, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
