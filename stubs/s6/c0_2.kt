// Stand-in for a minified class of Jetpack Navigation for Compose (NavHostController), under the name the
// app's code names (navigation-compose is not on the class path; Compose is a renderer). It holds only the
// members app.signup.ui.UiHelpers uses.
package s6

/** Navigates between a nav host's screens. */
class c0_2
