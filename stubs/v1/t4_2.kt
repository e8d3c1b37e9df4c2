// Stand-in for a minified class of Compose Material, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package v1

/** The typography in scope ([b]): the default one unless one is provided. */
object t4_2 {
    @JvmField
    val b = x1.CompositionLocal { s4_2("body", "caption") }
}
