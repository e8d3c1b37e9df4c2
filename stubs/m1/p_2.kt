// Stand-in for a minified class of Compose's lazy lists, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here lays out or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package m1

/** The modifier that lays out items beyond a list's bounds on request. */
class p_2(
    @JvmField val state: l1.e_2,
    @JvmField val info: Any?,
    @JvmField val layoutDirection: Any?,
    @JvmField val orientation: i1.m0_2
) : j2.p_2
