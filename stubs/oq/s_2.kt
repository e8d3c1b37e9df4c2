// Stand-in for a minified class of the card payment SDK (its customer sheet), under the name the app's
// code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package oq

/** The selection of the saved payment method [a] (with its wallet [b] and mandate [c]). */
class s_2(@JvmField val a: xo.a6_2, @JvmField val b: Any?, @JvmField val c: Any?)
