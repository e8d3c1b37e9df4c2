// Stand-in for a class of the card payment SDK's 3-D Secure 2 module, under the name the app's code names (the
// payment processor's SDK is not rebuilt; no 3-D Secure server is reached, so nothing counts as paid).
// It holds only the members app.billboard3.ChallengeFlowCoroutine uses.
package app.payments

/** The challenge's identifiers: [id] the server transaction, [code] the ACS transaction, [reference] the ACS reference. */
class ThreeDsConfig(
    @JvmField val id: String?,
    @JvmField val code: String?,
    @JvmField val sdkTransactionId: String?,
    @JvmField val reference: String?,
    @JvmField val messageVersion: String?
)
