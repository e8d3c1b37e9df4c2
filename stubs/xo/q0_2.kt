// Stand-in for a minified class of the card payment SDK's models (a payment details request), under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package xo

class q0_2(@JvmField val email: String, @JvmField val billing: Any?, @JvmField val country: String, @JvmField val secret: Any?)
