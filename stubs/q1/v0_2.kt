// Stand-in for a minified class of Compose's text field (its layout state), under the name the app's code
// names (Compose is a renderer and not on the class path; the renderer hands the state in). It holds only
// the members app.signup.ui.UiHelpers and app.billboard3.ContinuationTask use.
package q1

/** A text field's layout: [d] its last text layout, [c] where it sits in the window. */
interface v0_2 {
    /** What the field's text is drawn with: [b] the font size in pixels, [g] the density, [h] the font resolver. */
    class TextDelegate(@JvmField val b: Float, @JvmField val g: Float, @JvmField val h: Any?)

    /** The field's text delegate; the renderer's state gives its own, this one is the default body text. */
    val a: TextDelegate
        get() = TextDelegate(14f, 1f, null)

    /** A text layout result held by the field: [a]. */
    class Layout(@JvmField val a: t3.m0_2)

    /** Where a laid-out element sits: [L] maps a local offset to the window's (both packed as p2.b_2 reads them). */
    interface Coordinates {
        fun L(offset: Long): Long
    }

    fun d(): Layout?

    fun c(): Coordinates?
}
