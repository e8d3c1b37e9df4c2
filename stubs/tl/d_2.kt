// Stand-in for minified classes of the card payment SDK (what a confirmation is built from), under the names
// the app's code names (the payment processor's SDK is not rebuilt).
package tl

/** The client secret and the intent a confirmation is for. */
sealed class d_2(@JvmField val clientSecret: String)

/** A payment intent's confirmation, with its [options]. */
class b_2(clientSecret: String, @JvmField val intent: xo.x4_2, @JvmField val options: xo.n_2?) : d_2(clientSecret)

/** A setup intent's confirmation. */
class c_2(clientSecret: String, @JvmField val intent: xo.r7_2) : d_2(clientSecret)
