// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s layout (a child measured for an intrinsic size), under the name the
// app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package layout

/**
 * Wraps [measurable] so that measuring it answers an intrinsic query: [minMax] is a Min/Max enum,
 * [widthHeight] a Width/Height enum (of the modifier, policy or node variant), [kind] which variant.
 */
class IntrinsicMeasurableWrapper(
    @JvmField val measurable: MeasurableItem,
    @JvmField val minMax: Enum<*>,
    @JvmField val widthHeight: Enum<*>,
    @JvmField val kind: Int
) {
    /** The intrinsic size asked for, given the other side's size. */
    fun intrinsic(otherSide: Int): Int {
        val min = minMax.name == "Min"
        return if (widthHeight.name == "Width") {
            if (min) measurable.minIntrinsicWidth(otherSide) else measurable.maxIntrinsicWidth(otherSide)
        } else {
            if (min) measurable.minIntrinsicHeight(otherSide) else measurable.maxIntrinsicHeight(otherSide)
        }
    }
}
