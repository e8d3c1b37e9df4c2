// Stand-in for a class of the card payment SDK's payment sheet, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package codes

import app.selection.PaymentSelection
import selections.CustomSelection
import selections.ExternalSelection
import selections.GooglePaySelection
import selections.LinkSelection
import selections.NewPaymentSelection
import selections.SavedPaymentSelection
import selections.ShopPaySelection

object SelectionCodes {
    /** The payment method code of [selection]: its type's API code, or null when it has none. */
    @JvmStatic
    fun codeOf(selection: PaymentSelection): String? = when (selection) {
        is NewPaymentSelection -> selection.getOption().code
        is SavedPaymentSelection -> selection.paymentMethod.type?.code
        is GooglePaySelection -> "google_pay"
        is LinkSelection -> "link"
        is ShopPaySelection -> "shop_pay"
        is ExternalSelection -> selection.type
        is CustomSelection -> selection.id
        else -> null
    }
}
