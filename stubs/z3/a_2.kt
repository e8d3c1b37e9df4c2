// Stand-in for a minified class of Compose's text (Compose is a renderer and not on the class path),
// under the name the app's code names; it holds only what app.core.ComponentHolder uses.
package z3

object a_2 {
    /** Throws IllegalArgumentException with [message]. */
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
