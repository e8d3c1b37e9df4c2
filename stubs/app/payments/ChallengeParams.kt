// Stand-in for a class of the card payment SDK's 3-D Secure 2 module, under the name the app's code names (the
// payment processor's SDK is not rebuilt; no 3-D Secure server is reached, so nothing counts as paid).
// It holds only the members app.billboard3.ChallengeFlowCoroutine uses.
package app.payments

/** Who asks for the challenge and how the challenge screen looks. */
class ChallengeParams(
    @JvmField val merchantToken: String,
    @JvmField val threeDsRequestorAppUrl: String,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
)
