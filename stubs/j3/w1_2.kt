// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package j3

/** The inspection mode in scope ([a]): false unless a tool provides it. */
object w1_2 {
    @JvmField
    val a = x1.CompositionLocal { false }
}
