// Stand-in for a minified class of the card payment SDK's Link screens (a navigation event), under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package ls

sealed class e_2
