// Stand-in for a minified class of Compose's animation, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here animates or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package e1

/** The defaults of animated content: [c] its change (no size animation here), [d] its content key (the state itself). */
object d_2 {
    @JvmField
    val c: (Any?) -> Any? = { g0_2(w0_2(), x0_2(), null, 0) }

    @JvmField
    val d: (Any?) -> Any? = { state -> state }
}
