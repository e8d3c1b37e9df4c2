// Stand-in for a minified class of Compose's text field (its layout state), under the name the app's code
// names (Compose is a renderer and not on the class path; the renderer hands the state in). It holds only
// the members app.signup.ui.UiHelpers uses.
package q1

/** A text field's layout: [d] its last text layout, [c] where it sits in the window. */
interface v0_2 {
    /** A text layout result held by the field: [a]. */
    class Layout(@JvmField val a: t3.m0_2)

    /** Where a laid-out element sits: [L] maps a local offset to the window's (both packed as p2.b_2 reads them). */
    interface Coordinates {
        fun L(offset: Long): Long
    }

    fun d(): Layout?

    fun c(): Coordinates?
}
