// Stand-in for a minified class of the card payment SDK (a payment sheet screen), under the name the
// app's code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package app.payment4

/** A sheet screen whose events [T0] the host collects (null when it sends none). */
open class d4_2 : cr.c_2() {
    @JvmField
    var T0: kotlinx.coroutines.flow.Flow<Any?>? = null
}
