// Stand-in for Compose's layout node under the name the minified code imports (layout.TreeNode);
// Compose is a renderer and is not rebuilt. A plain tree of nodes with only the members the code calls.
package layout

import androidx.compose.ui.node.Owner
import androidx.compose.ui.semantics.SemanticsConfiguration
import interop.ViewHolderGroup
import subcompose.SubcompositionState

/**
 * A plain tree: insertChildAt gives the child this parent and owner, removeAt clears parents, and
 * move shifts a block. invalidateSemantics has an empty body in this stub, unlike Compose's layout
 * node, which drops its cached semantics and tells its owner.
 */
open class TreeNode {
    @JvmField val children = ArrayList<TreeNode>()
    @JvmField var parent: TreeNode? = null
    @JvmField val chain = NodeChain()
    @JvmField var viewHolder: ViewHolderGroup? = null
    @JvmField var compositionState: SubcompositionState? = null
    @JvmField var isDeactivated = false
    @JvmField var reuseSkipped = false
    @JvmField var semanticsId = 0
    @JvmField var owner: Owner? = null
    @JvmField var lookaheadRoot: TreeNode? = null
    @JvmField var semantics: SemanticsConfiguration? = null
    @JvmField var reuseCount = 0

    fun isAttached(): Boolean = owner != null

    fun invalidateSemantics() {}

    fun collapsedSemantics(): SemanticsConfiguration? = semantics

    fun insertChildAt(index: Int, child: TreeNode) {
        child.parent = this
        child.owner = owner
        children.add(index, child)
    }

    fun removeAt(index: Int, count: Int) {
        repeat(count) { children.removeAt(index).parent = null }
    }

    fun move(from: Int, to: Int, count: Int) {
        if (from == to) return
        val moved = ArrayList(children.subList(from, from + count))
        children.subList(from, from + count).clear()
        val target = if (from > to) to else to - count
        children.addAll(target, moved)
    }

    fun removeAll() = removeAt(0, children.size)

    companion object {
        @JvmStatic
        fun markReused(node: TreeNode) {
            node.reuseCount++
        }
    }
}
