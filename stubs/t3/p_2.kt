// Stand-in for a minified class of Compose's text layout, under the name the app's code names (Compose is a
// renderer and not on the class path; its text layout is handed in by the renderer). It holds only the
// members app.signup.ui.UiHelpers uses.
package t3

/** Laid-out paragraphs of text: their lines' positions and the text ranges inside a rectangle. */
interface p_2 {
    /** The height of all the lines. */
    val d: Float

    /** The line at vertical position [y]. */
    fun c(y: Float): Int

    /** The left edge of [line]. */
    fun d(line: Int): Float

    /** The right edge of [line]. */
    fun b(line: Int): Float

    /** The text range (packed as p0_2 reads it) of the [granularity] units that [rect] takes in by [inclusion]. */
    fun f(rect: p2.c_2, granularity: Int, inclusion: k0_2): Long

    /** The character offset nearest to [position] (a packed p2.b_2 offset); for app.user.ActionDispatcher. */
    fun e(position: Long): Int

    /** The number of lines. */
    val f: Int

    /** The laid-out paragraphs (r_2), in order. */
    val h: List<Any?>

    /** Throws when [line] is not one of the lines. */
    fun k(line: Int)
}
