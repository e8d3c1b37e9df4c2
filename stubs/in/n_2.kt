// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.coroutine3.SuspendLambdaAdapter uses and does
// no payment work.
package `in`

/** The flow failed with [a]. */
class n_2(@JvmField val a: Throwable) : o_2()
