// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s layout (a layout modifier), under the name the app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package layout

interface MeasuringModifier {
    /** Measures [measurable] under [constraints] (packed as unit.ConstraintsFactory packs them). */
    fun measure(scope: DirectionalScope, measurable: IntrinsicMeasurableWrapper, constraints: Long): MeasureResultSize
}
