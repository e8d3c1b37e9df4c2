// Stand-in for the Kotlin standard library's string-building helper under the minified name the app's code
// names. It holds only the members app.signup.ui.UiHelpers uses.
package li

object d_2 {
    /** [prefix], [value] and [suffix] joined in a builder. */
    @JvmStatic
    fun j(prefix: String, value: Float, suffix: String): StringBuilder = StringBuilder().append(prefix).append(value).append(suffix)
}
