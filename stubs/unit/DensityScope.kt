// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s units (a density), under the name the app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package unit

interface DensityScope {
    /** How much larger text is drawn than its size says. */
    fun fontScale(): Float

    /** Pixels to dp. */
    fun pxToDp(px: Float): Float

    /** Dp to pixels. */
    fun dpToPx(dp: Float): Float

    /** A packed sp size to dp. */
    fun spToDp(size: Long): Float
}
