// Stand-in for the Kotlin standard library's empty set under the minified name the app's code names
// (kotlin.collections.EmptySet is internal). It holds only the members app.signup.ui.UiHelpers uses.
package dt

object w_2 {
    /** The empty set. */
    @JvmField
    val a: Set<Any?> = emptySet()
}
