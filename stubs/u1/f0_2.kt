// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.cinema.CouponsLazyInitializer and
// com.bumptech.glide.c_2 use.
package u1

/** A gesture's handler: a text field's selection manager. */
interface f0_2 {
    /** The field's text layout, when it has one: its [LayoutState.d] is null before the text is laid out. */
    val d: LayoutState?

    /** The field's focus requester, when it has one. */
    val i: FocusRequester?

    /** Where the current drag began (a packed offset). */
    var l: Long

    /** The last raw offset a drag reached, -1 when none. */
    var q: Int

    /** Whether the field can be edited. */
    fun h(): Boolean

    /** The field's value. */
    fun j(): y3.x_2

    /** Shows or hides the selection handles. */
    fun f(show: Boolean)

    interface LayoutState {
        fun d(): Any?
    }

    interface FocusRequester {
        fun b()
    }
}
