// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s layout (a measure result's size), under the name the app's code names.
// It holds only the members app.viewmodels.LayoutUtilsKt uses.
package layout

class MeasureResultSize(@JvmField val width: Int, @JvmField val height: Int)
