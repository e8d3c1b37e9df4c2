// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.payment3

/**
 * The icon at the end of a text field: its drawable, content description, whether the field's
 * tint applies, and what a click on it does.
 */
data class TrailingIconState(
    val idRes: Int,
    val contentDescription: Int? = null,
    val isTintable: Boolean,
    val onClick: (() -> Unit)? = null,
)
