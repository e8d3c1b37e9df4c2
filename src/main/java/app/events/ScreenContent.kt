// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.events

/** What the details screen shows: its title, the current selection, subtitle and details. */
data class ScreenContent(
    val title: String?,
    val selection: String?,
    val subtitle: String?,
    val details: String?,
)
