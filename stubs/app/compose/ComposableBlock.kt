// Stand-in for a class of the card payment SDK's address screen, under the name the app's code names
// (the payment processor's SDK and Compose are not rebuilt): only the members
// app.cinema.ui.CallbackDispatcher uses.
package app.compose

/** A composable body with its group key; [tracked] marks a body that is recomposed on change. */
class ComposableBlock(@JvmField val block: Any, @JvmField val key: Int, @JvmField val tracked: Boolean)
