// Stand-in for Compose's window insets rulers of one insets type, under the name the app's code
// imports (Compose is a renderer and is not rebuilt): the rulers of the current and the maximum insets.
package layout

class SideInsetsRulers(@JvmField val name: String) {
    @JvmField
    val current: CutoutRulers = CutoutRulers()

    @JvmField
    val maximum: CutoutRulers = CutoutRulers()
}
