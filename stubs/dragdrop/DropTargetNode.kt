// Stand-in for Compose's DragAndDropNode, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a drop target, its active child and the last target it handed on to.
package dragdrop

import modifier.ModifierNode

class DropTargetNode : ModifierNode() {
    val node: ModifierNode
        get() = this

    @JvmField var activeChild: DropTargetNode? = null
    @JvmField var lastTarget: Any? = null
}
