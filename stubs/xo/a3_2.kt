// Stand-in for a minified class of the card payment SDK's models (an experiment), under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package xo

class a3_2(@JvmField val name: String)
