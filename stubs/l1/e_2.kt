// Stand-in for a minified class of Compose's lazy lists, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here lays out or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package l1

/** What [state]'s list holds beyond its visible bounds. */
class e_2(@JvmField val state: u_2)
