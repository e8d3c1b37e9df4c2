// Stand-in for a minified enum of the card payment SDK (for what a payment method is saved), under the name
// the app's code names (the payment processor's SDK is not rebuilt). Only the constant the code names.
package mp

enum class n_2 {
    Client,
}
