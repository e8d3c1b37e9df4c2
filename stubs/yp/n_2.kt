// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.coroutine3.SuspendLambdaAdapter uses.
package yp

/** A completed result; [a] is the one instance. */
class n_2 private constructor() {
    companion object {
        @JvmField val a = n_2()
    }
}
