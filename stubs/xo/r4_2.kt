// Stand-in for a minified class of the card payment SDK (the form of a payment intent's client secret),
// under the name the app's code names (the payment processor's SDK is not rebuilt).
package xo

import java.util.regex.Pattern

object r4_2 {
    /** A payment intent's client secret: "pi_", its id, "_secret_", the secret. */
    @JvmField
    val c: Pattern = Pattern.compile("^pi_[^_]+_secret_[^_]+$")
}
