// Stand-in for a minified class of the card payment SDK (its saved payment method editor), under the name
// the app's code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package zq

/** The edit failed with the message [b]. */
class k0_2(@JvmField val b: wm.c_2)
