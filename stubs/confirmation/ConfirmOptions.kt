// Stand-in for options of the card payment SDK's confirmation, under the name the minified code imports
// (the payment processor's SDK is not rebuilt).
package confirmation

class ConfirmOptions(@JvmField val metadata: Any?)
