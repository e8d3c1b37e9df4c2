// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package k1

/** How children are spaced along a row ([a], from the start) or a column ([c], from the top). */
class i_2 private constructor(@JvmField val name: String) {
    companion object {
        @JvmField
        val a = i_2("Start")

        @JvmField
        val c = i_2("Top")
    }
}
