// Stand-in for a minified class of Compose's text layout, under the name the app's code names (Compose is a
// renderer and not on the class path; its text layout is handed in by the renderer). It holds only the
// members app.signup.ui.UiHelpers uses.
package t3

/** The result of laying out a text: [b] its paragraphs, with line and direction queries by offset. */
interface m0_2 {
    val b: p_2

    /** The line that holds [offset]. */
    fun f(offset: Int): Int

    /** The first offset of [line]. */
    fun i(line: Int): Int

    /** The end offset of [line], without trailing white space when [visibleEnd]. */
    fun e(line: Int, visibleEnd: Boolean): Int

    /** The direction of the paragraph at [offset]. */
    fun a(offset: Int): Any

    /** The direction of the bidirectional run at [offset]. */
    fun j(offset: Int): Any

    /** The horizontal position of [offset], by the primary direction when [usePrimaryDirection]. */
    fun d(offset: Int, usePrimaryDirection: Boolean): Float

    /** The left edge of [line]. */
    fun g(line: Int): Float
}
