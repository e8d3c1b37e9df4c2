// Stand-in for the card payment SDK's intent and confirmation models, under the names the app's code
// names (the payment processor's SDK is not rebuilt). Only the members app.coroutine.SuspendTask2 uses.
package models

/** A payment method found for a saved account. */
class PaymentMethodResult(val id: String?, val type: String?)

/** What confirms an intent: its client secret and the URL to come back to. */
sealed class ConfirmParams(private val clientSecret: String, private val returnUrl: String?) {
    fun clientSecret(): String = clientSecret

    fun returnUrl(): String? = returnUrl
}

class PaymentConfirmParams(clientSecret: String, returnUrl: String?, val methodType: String?) :
    ConfirmParams(clientSecret, returnUrl)

class SetupConfirmParams(clientSecret: String, returnUrl: String?, val methodType: String?) :
    ConfirmParams(clientSecret, returnUrl)

class PaymentIntentModel(
    val id: String?,
    val methodTypes: List<String>,
    val amount: Long?,
    val canceledAt: Long,
    val cancelReason: String?,
    val captureMode: String?,
    val clientSecret: String?,
    val confirmMode: String?,
    val country: String?,
    val createdAt: Long,
    val currency: String?,
    val description: String?,
    val liveMode: Boolean,
    val method: Any?,
    val methodId: String?,
    val email: String?,
    val status: String?,
    val usage: String?,
    val error: Any?,
    val shipping: Any?,
    val inactiveMethods: List<String>,
    val fundingSources: List<String>,
    val nextAction: Any?,
    val optionsJson: String?,
) : IntentModel {
    override fun requiresAction(): Boolean = nextAction != null
}
