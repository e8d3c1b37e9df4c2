// Stand-in for the card payment SDK's primary button state, under the name the app's code names (the
// payment processor's SDK is not rebuilt). Only the type that app.wallet.PaymentMethodState names.
package app.ui

/** How the sheet's primary button stands: whether it can be pressed, and whether it is busy. */
class PrimaryButtonState(@JvmField val enabled: Boolean = true, @JvmField val processing: Boolean = false)
