// Stand-in for the Kotlin standard library's array helpers under the minified name the app's code names.
// It hands on to kotlin.collections and holds only the members app.signup.ui.UiHelpers uses.
package dt

object m_2 {
    /** A list view of [array] (asList). */
    @JvmStatic
    fun c0(array: Array<out Any?>): List<Any?> = array.asList()

    /** The elements of [array] that are not null, in order (filterNotNull). */
    @JvmStatic
    fun <T : Any> T(array: Array<out T?>): List<T> = array.filterNotNull()
}
