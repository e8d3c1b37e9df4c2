// Stand-in for a minified class of the payment processor's SDK (its Google Pay button), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Google Pay is a payment
// service and is not rebuilt). It holds only the members app.ui3.AppUiUtils uses.
package tl

import org.json.JSONArray
import org.json.JSONObject

/**
 * The card payment method of a Google Pay request, written by [factory] for the card brands
 * [cardBrandFilter] accepts ([kind] is the case number of the minified class).
 */
class n_2(@JvmField val factory: gv.a_2, @JvmField val networks: List<String>?, @JvmField val cardBrandFilter: uo.u_2, @JvmField val kind: Int) {
    /** The card method's JSON: the networks, whether credit cards are taken, and the billing address to collect. */
    fun a(billing: h_2, allowCreditCards: Boolean, assuranceDetailsRequired: Boolean): JSONObject {
        val parameters = JSONObject()
            .put("allowedAuthMethods", JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS")))
            .put("allowedCardNetworks", JSONArray(networks ?: listOf("AMEX", "DISCOVER", "MASTERCARD", "VISA")))
            .put("allowCreditCards", allowCreditCards)
            .put("assuranceDetailsRequired", assuranceDetailsRequired)
            .put("billingAddressRequired", billing.a)
        if (billing.a) {
            parameters.put(
                "billingAddressParameters",
                JSONObject().put("format", billing.b).put("phoneNumberRequired", billing.c)
            )
        }
        return JSONObject().put("type", "CARD").put("parameters", parameters)
    }
}
