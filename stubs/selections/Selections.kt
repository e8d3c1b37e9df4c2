// Stand-in for a class of the card payment SDK's payment sheet, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
// The kinds of payment option the sheet can have selected; only the members the app's code reads.
package selections

import app.selection.PaymentSelection
import text.DisplayText

/** A payment method type, named by its API [code]. */
class MethodType(val code: String?)

/** A payment method saved for the customer, of [type]. */
class SavedMethod(val type: MethodType?)

/** A payment method type offered for a new payment method, named by its API [code]. */
class PaymentOption(val code: String)

/** A new payment method of [option]'s type, being entered in the sheet. */
class NewPaymentSelection(private val option: PaymentOption) : PaymentSelection() {
    fun getOption(): PaymentOption = option
}

/** A payment method saved for the customer. */
class SavedPaymentSelection(val paymentMethod: SavedMethod) : PaymentSelection() {
    /** The mandate text shown under a saved method for [merchantName]; the stand-in has no mandates, so none. */
    @Suppress("UNUSED_PARAMETER")
    fun labelFor(merchantName: String, entry: Any?): DisplayText? = null
}

/** Google Pay. */
class GooglePaySelection : PaymentSelection()

/** Link. */
class LinkSelection : PaymentSelection()

/** Shop Pay. */
class ShopPaySelection : PaymentSelection()

/** A payment method that the merchant handles outside the SDK, of [type]. */
class ExternalSelection(val type: String) : PaymentSelection()

/** A custom payment method the merchant configured, named by [id]. */
class CustomSelection(val id: String) : PaymentSelection()
