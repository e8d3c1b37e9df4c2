// Stand-in for Compose's precondition helper, under the name the app's code imports (Compose is a
// renderer and is not rebuilt).
package errors

object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
