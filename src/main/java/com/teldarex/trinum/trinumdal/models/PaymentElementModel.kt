/*
 * Turns a single named amount into a PaymentElementModel, either from a JSON object with "id" and
 * "value" or from a key and value the caller has already separated.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.double
import com.teldarex.trinum.trinumdal.utils.stringValue
import org.json.JSONObject

open class PaymentElementModel : BaseModel {

    override var id: String = ""

    var value: Double? = null

    companion object {

        fun parse(json: JSONObject, model: PaymentElementModel? = null): PaymentElementModel? {
            var element = model
            if (element == null) {
                element = PaymentElementModel()
            }

            element.id = json.stringValue("id")
            element.value = json.double("value")

            return element
        }

        /**
         * Builds an element from a key/value pair; for example, key "cash" with 12.5 gives id
         * "cash" and value 12.5. Both overloads reuse the passed model when one is given and never
         * return null.
         */
        fun parse(key: String, value: Double, model: PaymentElementModel? = null): PaymentElementModel? {
            var element = model
            if (element == null) {
                element = PaymentElementModel()
            }

            element.id = key
            element.value = value

            return element
        }
    }

}
