// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s text (what text is filled with), under the name the app's code names.
// It holds only the members app.viewmodels.LayoutUtilsKt uses.
package style

interface ForegroundStyle {
    /** This style, or the one [other] gives when this one is [Unspecified]. */
    fun takeOrElse(other: () -> Any?): ForegroundStyle = if (this === Unspecified) other() as ForegroundStyle else this

    /** No fill given. */
    object Unspecified : ForegroundStyle
}
