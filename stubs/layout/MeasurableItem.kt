// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s layout (a measurable child), under the name the app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package layout

interface MeasurableItem {
    fun minIntrinsicWidth(height: Int): Int
    fun maxIntrinsicWidth(height: Int): Int
    fun minIntrinsicHeight(width: Int): Int
    fun maxIntrinsicHeight(width: Int): Int
}
