// Stand-in for a class of the card payment SDK's payment sheet, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package paymentstate

import text.DisplayText

/** Whether a payment method can be used now. */
enum class Status { AVAILABLE, UNAVAILABLE }

/** A payment method's state that comes with a [label] to show under it. */
class LabeledStatus(val label: DisplayText)

/** The payment sheet's own state, as the method list shows it. */
class SheetState
