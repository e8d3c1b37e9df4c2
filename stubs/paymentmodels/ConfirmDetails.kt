// Stand-in for details of the card payment SDK's confirmation, under the name the minified code imports
// (the payment processor's SDK is not rebuilt): a key with its value.
package paymentmodels

class ConfirmDetails(@JvmField val key: String?, @JvmField val value: DetailValue)
