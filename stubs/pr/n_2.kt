// Stand-in for a minified class of the card payment SDK's 3-D Secure part, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.cinema.CouponsLazyInitializer uses.
package pr

/** The configuration of a challenge. */
class n_2
