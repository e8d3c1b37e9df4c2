// Stand-in for a class of the card payment SDK's 3-D Secure 2 module, under the name the app's code names (the
// payment processor's SDK is not rebuilt; no 3-D Secure server is reached, so nothing counts as paid).
// It holds only the members app.billboard3.ChallengeFlowCoroutine uses.
package app.billboard3

import app.elements.PaymentElementState

/** Where a 3-D Secure flow reports to ([analytics]), its merchant ([config]) and how its screens look ([elementState]). */
class PaymentIntentRepository(
    @JvmField val analytics: Tracker,
    @JvmField val config: Config,
    @JvmField val elementState: PaymentElementState
) {
    /** Tells of each step; this stand-in hands the result on unchanged and sends nothing. */
    open class Tracker {
        open fun track(result: app.payments2.AuthorizationRequest, state: PaymentElementState): Any = result
    }

    class Merchant(private val merchantToken: String?) {
        fun token(): String? = merchantToken
    }

    class Config(@JvmField val merchant: Merchant)
}
