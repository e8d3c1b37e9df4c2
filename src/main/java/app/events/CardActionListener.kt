// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.events

import app.payment3.TrailingIconState
import kotlinx.coroutines.flow.MutableStateFlow

/** A text field whose trailing icon follows its text. */
class CardActionListener(@JvmField val textController: Controller) {
    /** The field's text and the icon shown at its end (null for none). */
    class Controller {
        val text = MutableStateFlow("")
        val trailingIcon = MutableStateFlow<TrailingIconState?>(null)
    }
}
