/*
 * Turns the "data" array of a JSON response into a PaymentMethodGroup, one entry per element via
 * the shared ItemParser; a missing array gives an empty group, and if any element throws, the
 * whole list falls back to empty.
 */
package app.checkout3

import app.parcel.values.ParcelableValue
import app.parsing.ResponseParser
import app.payments.PaymentMethodGroup
import org.json.JSONArray
import org.json.JSONObject

class PaymentMethodListParser : ResponseParser {
    override fun parse(json: JSONObject): ParcelableValue {
        val items = json.optJSONArray("data") ?: JSONArray()
        val result = runCatching {
            (0 until items.length()).map { i ->
                PARSER.parseItem(items.optJSONObject(i))
            }
        }
        val legacyMethodNames = result.getOrDefault(emptyList())
        return PaymentMethodGroup(legacyMethodNames)
    }

    companion object {
        @JvmField
        val PARSER = ItemParser(29)
    }
}
