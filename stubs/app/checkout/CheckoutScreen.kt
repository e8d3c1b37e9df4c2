// Stand-in for a screen of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): the repository its confirmations are saved in.
package app.checkout

class CheckoutScreen(@JvmField val repository: Any?)
