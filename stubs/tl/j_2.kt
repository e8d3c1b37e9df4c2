// Stand-in for a minified class of the Compose runtime (a remembered value read at the start of a
// replaceable group), under the name the app's code names (Compose is a renderer and not on the class
// path). It holds only the members app.signup.ui.UiHelpers uses.
package tl

object j_2 {
    /** Starts the replaceable group [key] and reads the value remembered in its next slot. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(key: Int, composer: x1.o_2, unused: Boolean): Any? {
        composer.W(key)
        return composer.K()
    }
}
