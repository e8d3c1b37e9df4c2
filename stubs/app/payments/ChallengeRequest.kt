// Stand-in for a class of the card payment SDK's 3-D Secure 2 module, under the name the app's code names (the
// payment processor's SDK is not rebuilt; no 3-D Secure server is reached, so nothing counts as paid).
// It holds only the members app.billboard3.ChallengeFlowCoroutine uses.
package app.payments

import java.security.KeyPair

/** A challenge request: SDK reference, key pair, identifiers, timeout in minutes (at least 5) and params. */
class ChallengeRequest(
    @JvmField val sdkReferenceNumber: String,
    @JvmField val keyPair: KeyPair,
    @JvmField val config: ThreeDsConfig,
    @JvmField val timeoutMinutes: Int,
    @JvmField val params: ChallengeParams
)
