// Stand-in for a class of the card payment SDK's address screen, under the name the app's code names
// (the payment processor's SDK and Compose are not rebuilt): only the members
// app.cinema.ui.CallbackDispatcher uses.
package app.navigation.compose

import app.navigation.NavBuilder

/** Adds a screen under [route], with its named arguments and the content it shows. */
fun NavBuilder.addScreen(route: String, arguments: List<Any?> = emptyList(), content: Any) {
    screens[route] = NavBuilder.Screen(arguments, content)
}
