// Stand-ins for Compose's composer and change flags under the minified names the app's code
// imports (Compose is not on the class path; a renderer is not rebuilt).
package app.runtime

/** The composition a composable runs in. */
interface RenderContext

object RenderFlags {
    /** The change flags handed on to a nested call; with no composer to compare against, as given. */
    @JvmStatic
    fun update(flags: Int): Int = flags
}
