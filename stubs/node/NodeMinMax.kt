// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s layout, under the name the app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package node

/** Whether an intrinsic query asks for the least or the most room. */
enum class NodeMinMax { Min, Max }
