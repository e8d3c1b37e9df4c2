// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package k1

/** How a row measures its children: spaced by [arrangement], aligned by [alignment]. */
class v0_2(@JvmField val arrangement: Any?, @JvmField val alignment: Any?) {
    companion object {
        /** The measure policy of a row. */
        @JvmStatic
        fun a(arrangement: Any?, alignment: Any?, composer: androidx.compose.runtime.Composer, changed: Int) = v0_2(arrangement, alignment)
    }
}
