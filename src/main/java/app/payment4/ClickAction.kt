// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.payment4

import app.events.CardActionListener

/** A click on an icon; [kind] picks what it does to [target]. */
class ClickAction(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The clear icon empties the field.
            5 -> (target as CardActionListener).textController.text.value = ""
            else -> throw IllegalArgumentException("Unknown click kind " + kind)
        }
    }
}
