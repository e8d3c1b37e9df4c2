// Stand-in for a minified class of the card payment SDK's 3-D Secure part, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.cinema.CouponsLazyInitializer uses.
package qr

/** A challenge response that breaks the protocol: [a] its error code, [b] the description, [c] the detail. */
class f_2(@JvmField val a: Int, @JvmField val b: String, @JvmField val c: String) : Exception("$b: $c")
