package app.cinema.model

/**
 * What a PayPal approval brings back: the payment and payer ids, the billing-agreement token, and
 * the stored PayPal account it was made with; the purchase sends the one-click flag and client
 * metadata id with them (none is given back, so they stay null).
 */
data class PaypalInfo(
    var paymentId: String? = null,
    var payerId: String? = null,
    var billingToken: String? = null,
    var verified: Boolean? = null,
    var accountId: String? = null,
    var oneClick: Boolean? = null,
    var clientMetadataId: String? = null,
)
