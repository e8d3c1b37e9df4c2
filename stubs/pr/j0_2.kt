// Stand-in for a minified class of the card payment SDK's 3-D Secure 2 screen (a challenge's next step), under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package pr

/** The challenge is over with the result a. */
class j0_2(@JvmField val a: Any?) : l0_2()
