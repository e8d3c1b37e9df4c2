// Stand-in for a minified coroutine body of the card payment SDK, under the name the app's code
// names (the payment processor's SDK is not rebuilt). app.checkout.DispatchTask launches it; it does
// no payment work.
package ha

import kotlinx.coroutines.CoroutineScope

class v1_2(val first: ((Any?) -> Unit)?, val second: ((Any?) -> Unit)?, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    /** The interaction source a form watches and the state it sets (kind 16, from app.ui3.AppUiUtils). */
    var source: j1.i_2? = null
    var state: x1.w0_2<Any?>? = null

    constructor(source: j1.i_2, state: x1.w0_2<Any?>, completion: Any?, kind: Int) : this(null, null, completion, kind) {
        this.source = source
        this.state = state
    }

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
