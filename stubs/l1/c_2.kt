// Stand-in for a minified class of Compose's lazy lists, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here lays out or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package l1

/** The first and last visible item indices a list keeps ([a], [b]). */
class c_2 {
    @JvmField var a: x1.b1_2? = null
    @JvmField var b: x1.b1_2? = null
}
