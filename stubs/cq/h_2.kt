// Stand-in for a minified class of the card payment SDK's 3-D Secure 2 screen (what its view model says to do next), under the name
// the app's code names (the payment processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package cq

/** What the transaction screen does next. */
sealed class h_2
