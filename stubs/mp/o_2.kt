// Stand-in for a minified class of the card payment SDK (the confirmation a launcher is given), under the
// name the app's code names (the payment processor's SDK is not rebuilt).
package mp

class o_2(@JvmField val params: xo.q_2)
