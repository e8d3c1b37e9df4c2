// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package k1

/** How a column measures its children: spaced by [arrangement], aligned by [alignment]. */
class t_2(@JvmField val arrangement: Any?, @JvmField val alignment: Any?) {
    companion object {
        /** The measure policy of a column. */
        @JvmStatic
        fun a(arrangement: Any?, alignment: Any?, composer: x1.o_2, changed: Int) = t_2(arrangement, alignment)
    }
}
