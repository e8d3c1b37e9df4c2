// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws) under the name the app's code names (three client ids kept together). It holds only the members app.viewmodels.LayoutUtilsKt uses.
package effects

data class ShapeEffect(@JvmField val mainClient: String, @JvmField val branchClient: String, @JvmField val cmp: String)
