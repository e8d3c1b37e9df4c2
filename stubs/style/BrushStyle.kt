// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s text (text filled with a brush), under the name the app's code names.
// It holds only the members app.viewmodels.LayoutUtilsKt uses.
package style

/** Text filled with [brush] at [alpha] (NaN: the brush's own). */
class BrushStyle(@JvmField val brush: Any?, @JvmField val alpha: Float) : ForegroundStyle
