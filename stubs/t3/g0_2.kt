// Stand-in for a minified class of Compose's text layout, under the name the app's code names (Compose is a
// renderer and not on the class path; its text layout is handed in by the renderer). It holds only the
// members app.signup.ui.UiHelpers uses.
package t3

object g0_2 {
    /** The text range from [start] to [end], packed as p0_2 reads it. */
    @JvmStatic
    fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
