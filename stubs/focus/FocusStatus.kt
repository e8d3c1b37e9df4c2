// Stand-in for Compose's focus state values, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): whether a node has focus.
package focus

class FocusStatus(private val focused: Boolean) : FocusInfo {
    fun isFocused(): Boolean = focused
}
