// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.CallbackDispatcher uses
// and does no payment work.
package app.payment4

import app.selection.PaymentSelection
import kotlinx.coroutines.flow.StateFlow

/** Where the sheet's current selection is read from. */
class SelectionSource(val source: StateFlow<PaymentSelection?>)
