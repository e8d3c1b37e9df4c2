// Stand-in for a minified class of Compose's lazy lists, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here lays out or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package l1

/** The semantics (scroll position and size) of [state]'s list. */
class d_2(@JvmField val state: u_2)
