// Stand-in for a minified class of the card payment SDK (its saved payment method editor), under the name
// the app's code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package zq

/** The edit succeeded; [b] is the one instance. */
class m0_2 private constructor() {
    companion object {
        @JvmField val b = m0_2()
    }
}
