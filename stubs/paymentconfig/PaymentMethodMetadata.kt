// Stand-in for a class of the card payment SDK's payment sheet, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package paymentconfig

import selections.MethodType

/**
 * What the sheet was configured with: the merchant's [displayName] and the payment method types it
 * supports, each by code with what the sheet keeps for it.
 */
class PaymentMethodMetadata(val displayName: String, private val supported: Map<String, Any?>) {
    /** What the sheet keeps for the method type of [code], or null when it does not support it. */
    fun lookup(code: String): Any? = supported[code]

    /** Whether [type] is one the sheet supports. */
    fun isSupported(type: MethodType?): Boolean = type?.code?.let { supported.containsKey(it) } == true
}
