// Stand-in for a minified class of Compose's lazy lists, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here lays out or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package m1

object y_2 {
    /** A lazy layout of the items [itemProvider] gives; there is no window here to lay them out in. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(itemProvider: Any?, modifier: j2.p_2, prefetchState: Any?, measurePolicy: (Any?, Any?) -> Any?, composer: x1.o_2, changed: Int) {
    }
}
