// Stand-in for the UI toolkit's shared precondition helper (Compose is not served here), under the
// name the app's code calls.
package graphics

object InlineChecks {
    @JvmStatic
    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }
}
