// Stand-in for Compose's ClickableNode, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a clickable node.
package foundation

class ClickableNode(enabled: Boolean, onClick: () -> Unit) : ClickableBase(enabled, onClick)
