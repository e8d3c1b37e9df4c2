// Stand-in for a minified class of the card payment SDK (the failure of a client secret that does not fit
// its intent), under the name the app's code names (the payment processor's SDK is not rebuilt).
package mp

class x_2(clientSecret: String, intent: xo.u9_2) : IllegalArgumentException("The client secret does not fit the intent") {
    /** The message. */
    @JvmField
    val X: String = message!!
}
