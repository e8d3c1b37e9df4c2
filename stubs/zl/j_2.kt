// Stand-in for a minified class of the card payment SDK (its intent confirmation challenge), under the name
// the app's code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package zl

/** The effect of a failed challenge: close with the error [a]. */
class j_2(@JvmField val a: Throwable?)
