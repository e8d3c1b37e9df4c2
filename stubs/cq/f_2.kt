// Stand-in for a minified class of the card payment SDK's 3-D Secure 2 screen, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package cq

/** Start the challenge described by a (q0 maps it to a launch or a result). */
class f_2(@JvmField val a: Any?) : h_2()
