// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.DispatchLambda and
// app.billboard3.ChallengeFlowCoroutine use and
// does no payment work.
package app.payments

/** The outcome of a payment confirmation. */
interface PaymentResult {
    /** A 3-D Secure start's ACS address. */
    class AcsUrl(@JvmField val value: String?)

    /** For a 3-D Secure start: the challenge's ids, ACS address, payload, version and status; none by default. */
    val challengeId: String? get() = null
    val transactionId: String? get() = null
    val acsUrl: AcsUrl get() = AcsUrl(null)
    val payload: String? get() = null
    val version: String? get() = null
    val status: String? get() = null
}
