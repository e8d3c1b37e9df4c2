// Stand-in for a minified class of the card payment SDK (its intent confirmation challenge), under the name
// the app's code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package zl

/** The page asked to be closed. */
class b_2 : d_2()
