package app.payments

import org.json.JSONObject

/** One entry of a payment-method list response, kept as the server sent it. */
class PaymentMethodItem(val json: JSONObject)
