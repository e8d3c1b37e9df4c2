// Stand-in for the UI toolkit's focus manager (minified in the code), under the name the app's code
// names (the toolkit is a renderer and is not rebuilt).
package focus

/** Clears focus from whatever element holds it. */
class FocusHandle(private val onClear: () -> Unit) {
    fun clear() = onClear()
}
