/*
 * Describes one ticket line: quantity, price, type, coupon and payment details.
 */
package com.teldarex.trinum.trinumdal.input

import org.json.JSONObject

data class TicketInputModel(val id: String? = null,
                            val qty: Int? = null,
                            val price: Double? = null,
                            val type: String? = null,
                            val couponCode: String? = null,
                            val paymentElement: PaymentElementInputModel? = null,
                            val paymentMultiplier: String? = null,
                            val extra: JSONObject? = null)
