// Stand-in for a minified class of the card payment SDK's screens (one carousel state), under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package es

class m4_2(@JvmField val text: String)
