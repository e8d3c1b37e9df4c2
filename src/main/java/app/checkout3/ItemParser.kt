package app.checkout3

import app.payments.PaymentMethodItem
import org.json.JSONException
import org.json.JSONObject

/** Parses the entries of a payment-method list response. */
class ItemParser() {
    /** Which parser of the merged class this is; app.checkout3.PaymentMethodListParser uses 29. */
    @JvmField
    var kind: Int = 0

    constructor(kind: Int) : this() {
        this.kind = kind
    }

    /** One entry of a list: its payment method, null when it is empty; an entry that is no object fails the list. */
    fun parseItem(json: JSONObject?): PaymentMethodItem? =
        parsePaymentMethod(json ?: throw JSONException("The entry is not an object"))

    companion object {
        /** An empty entry carries no method and is rejected with null. */
        @JvmStatic
        fun parsePaymentMethod(json: JSONObject): PaymentMethodItem? =
            if (json.length() == 0) null else PaymentMethodItem(json)
    }
}
