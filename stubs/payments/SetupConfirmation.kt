// Stand-in for a setup confirmation of the card payment SDK, under the name the minified code imports
// (the payment processor's SDK is not rebuilt).
package payments

class SetupConfirmation(@JvmField val method: Any?, @JvmField val params: Any?, @JvmField val extra: Any?)
