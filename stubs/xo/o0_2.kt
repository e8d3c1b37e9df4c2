// Stand-in for a minified class of the card payment SDK's models (a payment details response), under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package xo

class o0_2(@JvmField val a: List<*>)
