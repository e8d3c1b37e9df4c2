// Stand-in for a class of the card payment SDK's 3-D Secure 2 module, under the name the app's code names (the
// payment processor's SDK is not rebuilt; no 3-D Secure server is reached, so nothing counts as paid).
// It holds only the members app.billboard3.ChallengeFlowCoroutine uses.
package app.payments2

/** The result of starting 3-D Secure: what the challenge needs, and the timeout in minutes. */
class AuthorizationRequest(
    @JvmField val sourceId: String?,
    @JvmField val challengeId: String?,
    @JvmField val transactionId: String?,
    @JvmField val acsUrl: String?,
    @JvmField val payload: String?,
    @JvmField val version: String?,
    @JvmField val status: String?,
    @JvmField val timeoutMinutes: Int,
    @JvmField val extra: Any?
)
