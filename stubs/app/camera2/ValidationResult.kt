// Stand-in for a class of the card payment SDK's 3-D Secure 2 module, under the name the app's code names (the
// payment processor's SDK is not rebuilt; no 3-D Secure server is reached, so nothing counts as paid).
// It holds only the members app.billboard3.ChallengeFlowCoroutine uses.
package app.camera2

/** What a 3-D Secure authentication runs with: its config, merchant, directory server key, transaction, gateway and key pair. */
class ValidationResult(
    @JvmField val session: Any?,
    @JvmField val merchantId: Any?,
    @JvmField val publicKey: Any?,
    @JvmField val transactionId: Any?,
    @JvmField val gateway: Any?,
    @JvmField val keyPair: Any?
)
