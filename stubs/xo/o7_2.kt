// Stand-in for a minified class of the card payment SDK (the form of a setup intent's client secret), under
// the name the app's code names (the payment processor's SDK is not rebuilt).
package xo

import java.util.regex.Pattern

object o7_2 {
    /** A setup intent's client secret: "seti_", its id, "_secret_", the secret. */
    @JvmField
    val c: Pattern = Pattern.compile("^seti_[^_]+_secret_[^_]+$")
}
