// Stand-in for the card payment SDK's card payment method options, under the name the app's code
// names (the payment processor's SDK is not rebuilt).
package models

/** Options sent with a card payment: the card code collected again, if any. */
data class CardOptions(val code: String? = null)
