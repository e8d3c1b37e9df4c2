// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): only the members app.cinema.ui.CallbackDispatcher uses; no
// payment work.
package app.checkout

/** What the primary button shows: whether it can be pressed, its two flags, and its action. */
class ButtonConfig(
    @JvmField val enabled: Boolean,
    @JvmField val lockVisible: Boolean,
    @JvmField val processing: Boolean,
    @JvmField val onClick: Any?,
)
