// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.coroutine3.SuspendLambdaAdapter uses and does
// no payment work.
package hn

/** The flow is to be launched with the parameters [a]. */
class l_2(@JvmField val a: on.t0_2) : parcel.n_2()
