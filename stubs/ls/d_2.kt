// Stand-in for a minified class of the card payment SDK's Link screens (go to the route a), under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package ls

class d_2(@JvmField val a: String) : e_2()
