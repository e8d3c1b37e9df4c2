// Stand-in for Compose's rectangle rulers (used for display cutouts and window insets), under the name
// the app's code imports (Compose is a renderer and is not rebuilt): one ruler for each side.
package layout

class CutoutRulers {
    private val left = Any()
    private val top = Any()
    private val right = Any()
    private val bottom = Any()

    fun left(): Any = left

    fun top(): Any = top

    fun right(): Any = right

    fun bottom(): Any = bottom
}
