// Stand-in for a minified class of the card payment SDK's customer sheet (a chosen payment option), under the name the app's code names
// (the payment processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package zm

class y0_2(@JvmField val id: String)
