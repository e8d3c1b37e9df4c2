// Stand-in for a minified class of the card payment SDK (its customer sheet), under the name the app's
// code names (the payment processor's SDK is not rebuilt). It holds only the members
// app.coroutine3.SuspendLambdaAdapter uses and does no payment work.
package zm

/** A screen of the sheet's back stack. */
open class s0_2
