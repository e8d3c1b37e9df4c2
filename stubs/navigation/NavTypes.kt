// Stand-in for a class of Jetpack Navigation (not on the class path) (argument types), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package navigation

object NavTypes {
    class Type(@JvmField val name: String) {
        override fun toString(): String = name
    }

    /** Strings. */
    @JvmField
    val defaultContext = Type("string")

    /** Booleans. */
    @JvmField
    val boolType = Type("boolean")
}
