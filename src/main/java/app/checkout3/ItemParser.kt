package app.checkout3

import app.payments.PaymentMethodItem
import org.json.JSONObject

/** Parses the entries of a payment-method list response. */
class ItemParser {
    companion object {
        /** An empty entry carries no method and is rejected with null. */
        @JvmStatic
        fun parsePaymentMethod(json: JSONObject): PaymentMethodItem? =
            if (json.length() == 0) null else PaymentMethodItem(json)
    }
}
