// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s runtime (the composer), under the name the app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package runtime

import node.NodeUpdater

interface Composer {
    /** Starts a group under [key]. */
    fun recordKey(key: Int)

    /** Applies [value] to the current node with [updater]. */
    fun apply(value: Any?, updater: NodeUpdater)
}
