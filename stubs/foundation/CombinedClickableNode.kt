// Stand-in for Compose's CombinedClickableNode, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a node that is clicked, long-clicked or double-clicked.
package foundation

class CombinedClickableNode(enabled: Boolean, onClick: () -> Unit) : ClickableBase(enabled, onClick)
