// Stand-in for the card payment SDK's payment method update parameters, under the name the app's
// code names (the payment processor's SDK is not rebuilt). Only the members the code reads.
package params

/** The update of a saved card, with the product usage tokens reported with it. */
class CardUpdateParams(val productUsageTokens: Set<String>)
