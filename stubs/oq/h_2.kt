// Stand-in for a minified class of the card payment SDK (its customer sheet), under the name the app's
// code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package oq

/** The Google Pay selection; [a] is the one instance. */
class h_2 private constructor() {
    companion object {
        @JvmField val a = h_2()
    }
}
