// Stand-in for a minified class of the card payment SDK (its customer sheet), under the name the app's
// code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package zm

/** Attaches the new payment method [paymentMethod] on the scope of [viewModel] (kind [kind]); the SDK's servers are not rebuilt, so it is only selected. */
class e0_2(@JvmField val viewModel: n0_2, @JvmField val paymentMethod: xo.a6_2, completion: Any?, @JvmField val kind: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.w0.k(null, x0_2(oq.s_2(paymentMethod, null, null)))
    }
}
