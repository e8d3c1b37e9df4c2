// Stand-in for Compose's semantics property setters (Compose is a renderer, not on the class path),
// under the name the minified code imports: setTag puts the test tag into a node's configuration.
package semantics

import androidx.compose.ui.semantics.SemanticsConfiguration

object SemanticsSetters {
    @JvmField val tagKey: Any = "TestTag"

    @JvmStatic
    fun setTag(configuration: SemanticsConfiguration, tag: String) {
        configuration.a[tagKey] = tag
    }
}
