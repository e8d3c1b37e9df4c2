// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s layout (a layout modifier node), under the name the app's code names.
// It holds only the members app.viewmodels.LayoutUtilsKt uses.
package node

interface LayoutNodeModifier {
    fun measure(scope: layout.DirectionalScope, measurable: layout.IntrinsicMeasurableWrapper, constraints: Long): layout.MeasureResultSize
}
