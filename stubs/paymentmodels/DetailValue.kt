// Stand-in for a value of the card payment SDK's confirmation, under the name the minified code
// imports (the payment processor's SDK is not rebuilt).
package paymentmodels

class DetailValue(@JvmField val value: Any?)
