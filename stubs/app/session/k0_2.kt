// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.cinema.CouponsLazyInitializer
// uses and does no payment work.
package app.session

import kotlin.coroutines.Continuation

/**
 * Kind 1 asks Google Pay for the payment data task of [activity]. Google Pay is a payment service and
 * is not rebuilt: the request fails, which the launcher reports as a failed launch.
 */
class k0_2(private val activity: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw IllegalStateException("Google Pay is not available")
}
