// Stand-in for a minified class of Compose Material (its progress indicators), under the name the app's
// code names (Compose is a renderer and not on the class path). It holds only the members
// app.signup.ui.UiHelpers uses.
package v1

object a3_2 {
    /** A spinning progress indicator; there is no window here to draw it in. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        modifier: j2.p_2?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        composer: x1.o_2, changed: Int, defaults: Int
    ) {
    }
}
