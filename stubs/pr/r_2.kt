// Stand-in for a minified class of the card payment SDK's 3-D Secure part, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.cinema.CouponsLazyInitializer uses.
package pr

/** A challenge request [a] answered with the response [b]; [c] is the challenge's configuration. */
class r_2(@JvmField val a: qr.b_2, @JvmField val b: qr.e_2, @JvmField val c: n_2)
