// Stand-in for a minified class of Compose Material, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.signup.ui.UiHelpers uses.
package v1

/** The content colour in scope ([a]): black unless one is provided. */
object a1_2 {
    @JvmField
    val a = x1.CompositionLocal { q2.s_2(0xFF000000L shl 32) }
}
