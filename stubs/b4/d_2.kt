// Stand-in for a minified class of Compose's text (Compose is a renderer and not on the class path),
// under the name the app's code names; it holds only what app.core.ComponentHolder uses.
package b4

import android.text.Layout
import android.text.TextPaint

/**
 * The intrinsic sizes of one paragraph [text] laid out with the platform's default paint: [h] the width
 * of its widest word, [j] the width of the whole paragraph on one line. Fonts are the platform's, so
 * none goes stale ([b]).
 */
class d_2(
    @JvmField val text: String,
    @JvmField val style: dispatch.q0_2,
    @JvmField val spans: List<*>,
    @JvmField val placeholders: List<*>,
    @JvmField val fontFamilyResolver: x3.j_2?,
    @JvmField val density: f4.c_2?
) : dispatch.t_2 {
    private val paint = TextPaint()

    override fun b(): Boolean = false

    override fun h(): Float =
        text.split(' ', '\n', '\t').maxOfOrNull { Layout.getDesiredWidth(it, paint) } ?: 0f

    override fun j(): Float = Layout.getDesiredWidth(text, paint)
}
