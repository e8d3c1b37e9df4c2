// Stand-in for a minified class of Compose's lazy lists, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here lays out or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package k1

/** How a row spaces its items horizontally. */
interface e_2
