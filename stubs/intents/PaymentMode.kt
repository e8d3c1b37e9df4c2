// Stand-in for a class of the card payment SDK's models (the SDK is not rebuilt) (a deferred payment's mode), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package intents

/** A payment of [amount] in [currency]; [captureSetting] says when it is captured. */
class PaymentMode(
    @JvmField val amount: Long,
    @JvmField val currency: String,
    @JvmField val usage: Any?,
    @JvmField val captureSetting: Enum<*>,
    @JvmField val accountId: String?
)
