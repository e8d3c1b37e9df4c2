// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s runtime (sets a value on a node), under the name the app's code names.
// It holds only the members app.viewmodels.LayoutUtilsKt uses.
package node

fun interface NodeUpdater {
    fun update(node: Any?, value: Any?)
}
