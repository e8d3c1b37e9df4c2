// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.payments2.SupportedPaymentMethod uses.
package events

import text.DisplayText
import text.ResourceText

object Logger2 {
    /** The text of a string resource. */
    @JvmStatic
    fun fromResource(resId: Int): DisplayText = ResourceText(resId)
}
