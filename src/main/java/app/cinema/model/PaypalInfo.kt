package app.cinema.model

/**
 * What a PayPal approval brings back: the payment and payer ids, the billing-agreement token, and
 * the stored PayPal account it was made with.
 */
data class PaypalInfo(
    var paymentId: String? = null,
    var payerId: String? = null,
    var billingToken: String? = null,
    var verified: Boolean? = null,
    var accountId: String? = null
)
