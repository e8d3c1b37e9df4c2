// Stand-in for a minified class of Compose's text layout, under the name the app's code names (Compose is a
// renderer and not on the class path; its text layout is handed in by the renderer). It holds only the
// members app.signup.ui.UiHelpers uses.
package t3

/** Text ranges packed in a long: start in the high 32 bits, end in the low 32 bits. */
object p0_2 {
    /** The empty range at offset 0, given when no range is found. */
    @JvmField
    val b: Long = 0L

    /** Whether [range] is collapsed: its start and end are the same. */
    @JvmStatic
    fun b(range: Long): Boolean = (range ushr 32).toInt() == (range and 0xFFFFFFFFL).toInt()

    /** The larger end of a packed text range (app.billboard3.ContinuationTask). */
    @JvmStatic
    fun d(range: Long): Int = maxOf((range ushr 32).toInt(), (range and 0xFFFFFFFFL).toInt())
}
