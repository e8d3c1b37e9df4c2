// Stand-in for a minified class of the card payment SDK's 3-D Secure 2 screen, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package cq

/** Finish the screen with the result a. */
class e_2(@JvmField val a: outcome.FlowResult) : h_2()
