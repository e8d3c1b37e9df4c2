/*
 * Carries PayPal payment and payer ids, a billing token, a one-click flag and a client metadata
 * id, all optional.
 */
package com.teldarex.trinum.trinumdal.input

data class PaymentPaypalInputModel(
        val paymentId : String? = null,
        val payerId : String? = null,
        val billingToken : String? = null,
        val oneClick: Boolean? = null,
        val clientMetadataId: String? = null
)
