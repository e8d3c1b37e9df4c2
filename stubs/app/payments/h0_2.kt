// Stand-in for a minified class of the card payment SDK's 3-D Secure part, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.cinema.CouponsLazyInitializer uses.
package app.payments

/** A response of the card issuer's server: [a] its body, [b] whether the body is plain JSON. */
class h0_2(@JvmField val a: String, @JvmField val b: Boolean)
