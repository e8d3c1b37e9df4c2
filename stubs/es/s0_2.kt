// Stand-in for a minified class of Compose (a content lambda that wraps another), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 and
// app.ui3.AppUiUtils use.
package es

/**
 * A composable block chosen by [kind]: 0 gives the label of the mandate checkbox holder [content], 1 the
 * text of the mandate [content]; any other kind composes [content] as it is.
 */
class s0_2(@JvmField val content: Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? = when (kind) {
        0 -> (content as o0_2).b
        1 -> (content as r1_2).a
        else -> {
            (content as (Any?, Any?) -> Any?).invoke(composer, changed)
            Unit
        }
    }
}
