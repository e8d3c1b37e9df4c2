// Stand-in for a minified class of the card payment SDK's 3-D Secure part, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.cinema.CouponsLazyInitializer uses.
package app.payments

/** Sends error messages: [a] posts them, [b] reports errors. */
class u0_2(@JvmField val a: t0_2.Http, @JvmField val b: mr.c_2)
