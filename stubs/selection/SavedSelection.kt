// Stand-in for the card payment SDK's selection of a saved payment method, under the name the app's
// code names (the payment processor's SDK is not rebuilt).
package selection

import models.SavedPaymentMethod

/** A saved payment method chosen in the sheet, with the options and extra data sent with it. */
data class SavedSelection(val paymentMethod: SavedPaymentMethod?, val options: Any?, val extra: Any?)
