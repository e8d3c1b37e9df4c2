// Stand-in for the card payment SDK's payment method creation parameters, under the name the app's
// code names (the payment processor's SDK is not rebuilt). Only the members the code reads.
package params

/** A new payment method of type [code] ("card", ...), with the product usage tokens reported with it. */
class MethodParams(val code: String, private val tokens: Set<String>) {
    fun productUsageTokens(): Set<String> = tokens
}
