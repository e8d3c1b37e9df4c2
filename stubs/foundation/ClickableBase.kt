// Stand-in for Compose's AbstractClickableNode, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): whether the node is enabled, and what a click does.
package foundation

abstract class ClickableBase(@JvmField var enabled: Boolean, @JvmField var onClick: () -> Unit)
