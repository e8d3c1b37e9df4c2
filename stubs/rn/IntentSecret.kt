// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.cinema.CouponsLazyInitializer
// uses and does no payment work.
package rn

/** The client secret of a payment intent ([u_2]) or of a setup intent ([v_2]); [a] is the secret. */
sealed class IntentSecret(@JvmField val a: String)
