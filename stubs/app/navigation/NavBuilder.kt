// Stand-in for a class of the card payment SDK's address screen, under the name the app's code names
// (the payment processor's SDK and Compose are not rebuilt): only the members
// app.cinema.ui.CallbackDispatcher uses.
package app.navigation

/** The screens of a navigation graph by route, in the order they were added. */
class NavBuilder {
    class Screen(@JvmField val arguments: List<Any?>, @JvmField val content: Any)

    @JvmField
    val screens = LinkedHashMap<String, Screen>()
}
