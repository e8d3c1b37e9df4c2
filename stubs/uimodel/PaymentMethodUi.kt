// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.payments2.SupportedPaymentMethod uses.
package uimodel

import text.DisplayText

/** What the payment sheet's method list shows for one method. */
data class PaymentMethodUi(
    val displayName: DisplayText,
    val enabled: Boolean,
    val iconResource: Int,
    val iconResourceNight: Int?,
    val lightThemeIconUrl: String?,
    val darkThemeIconUrl: String?,
    val iconRequiresTinting: Boolean,
    val promoBadge: String?,
    val outlinedIconResource: Int?,
)
