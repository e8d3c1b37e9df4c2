// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.coroutine3.SuspendLambdaAdapter uses and does
// no payment work.
package app.screens

/** An action that starts a flow with the parameters [params] (kind [kind]). */
class q_2(@JvmField val params: on.t0_2, @JvmField val kind: Int)
