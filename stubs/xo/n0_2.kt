// Stand-in for a minified class of the card payment SDK's models (one saved payment detail), under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package xo

class n0_2(@JvmField val id: String)
