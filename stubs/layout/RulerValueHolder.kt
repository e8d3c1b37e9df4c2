// Stand-in for Compose's holder of the window insets values, under the name the app's code imports
// (Compose is a renderer and is not rebuilt): the values of each insets type, by its rulers.
package layout

class RulerValueHolder {
    @JvmField
    val values: HashMap<Any, InsetsValues> = HashMap()
}
