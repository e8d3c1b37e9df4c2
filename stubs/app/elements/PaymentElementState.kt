// Stand-in for a class of the card payment SDK's 3-D Secure 2 module, under the name the app's code names (the
// payment processor's SDK is not rebuilt; no 3-D Secure server is reached, so nothing counts as paid).
// It holds only the members app.billboard3.ChallengeFlowCoroutine uses.
package app.elements

/** The state of the payment element: its two colours ([primary], [secondary]). */
class PaymentElementState(@JvmField val primary: Any?, @JvmField val secondary: Any?)
