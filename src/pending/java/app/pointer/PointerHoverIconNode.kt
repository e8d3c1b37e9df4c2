/*
 * Sets the host view's pointer icon as a hover pointer enters or leaves this node, deferring to an
 * ancestor node of the same class. On an enter event in the main pass, hoverPending is set and a
 * descendant traversal decides whether this node applies an icon. applyParentIcon then prefers the
 * icon of the ancestor found by RefVisitor, if it has one, over this node's own. Exit, release,
 * pointer exit, detach and reset all restore the ancestor's choice or the default icon, but only
 * after an enter has set hoverPending. setPointerIcon does nothing without a pointer icon service
 * or below API 24.
 */
package app.pointer

import android.os.Build
import app.callbacks2.CompositionLocals
import app.callbacks2.HostPointerIconService
import app.callbacks2.PointerIconHelper
import app.modifier.ModifierNode
import app.node.BoundsExpansion
import app.node.CompositionLocalConsumer
import app.node.NodeUtils
import app.node.PointerInputNode
import app.node.TraversableNode
import app.visitors.RefVisitor
import kotlin.jvm.internal.Ref

class PointerHoverIconNode : ModifierNode(), TraversableNode, PointerInputNode, CompositionLocalConsumer {
    @JvmField
    var pointerIcon: AndroidPointerIcon? = null
    @JvmField
    var hoverPending = false

    override fun onDetachedFromLayout() {
        resetIcon()
    }

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long) {
        if (pass == PointerEventPass.Main) {
            val changes = pointerEvent.changes as List<*>
            val size = changes.size
            var index = 0
            // The loop only looks for one change of another type. The event's own type then
            // decides, and the return means each event acts at most once.
            while (index < size) {
                val type = (changes[index] as PointerInputChange).type
                // Changes of pointer types 3 and 4 are skipped
                if (type == 3 || type == 4) {
                    index++
                    continue
                }
                // Event type 4 is enter, 5 is exit
                when (pointerEvent.type) {
                    4 -> {
                        hoverPending = true
                        applyIconOnEnter()
                    }
                    5 -> {
                        resetIconOnExit()
                    }
                }
                return
            }
        }
    }

    override fun onPointerExited() {
        resetIcon()
    }

    override fun onPointerReleased() {
        resetIconOnExit()
    }

    override fun resetIcon() {
        resetIconOnExit()
    }

    fun applyIconOnEnter() {
        // The visitor clears the flag when this node must not apply its icon
        val shouldApply = Ref.BooleanRef()
        shouldApply.element = true
        NodeUtils.traverseDescendants(this, EnterIconTraversal(shouldApply))
        if (shouldApply.element) {
            applyParentIcon()
        }
    }

    fun resetIconOnExit() {
        if (hoverPending) {
            hoverPending = false
            // The flag is cleared even when detached, but ancestors are searched only while the
            // node is attached.
            if (!isAttached) {
                return
            }
            val ancestor = Ref.ObjectRef<PointerHoverIconNode>()
            NodeUtils.traverseAncestors(this, RefVisitor(ancestor, 1))
            // With no ancestor found, null makes setPointerIcon fall back to the default icon.
            ancestor.element?.applyParentIcon() ?: setPointerIcon(null)
        }
    }

    fun applyParentIcon() {
        val ancestor =
            Ref.ObjectRef<PointerHoverIconNode>()
        NodeUtils.traverseAncestors(this, RefVisitor(ancestor, 1))
        setPointerIcon(
            if (ancestor.element == null || ancestor.element!!.pointerIcon == null) {
                pointerIcon
            } else {
                ancestor.element!!.pointerIcon
            }
        )
    }

    fun setPointerIcon(value: PointerIcon?) {
        val service = NodeUtils.currentValueOf(this, CompositionLocals.pointerIconService) as PointerIconService?
        if (service != null) {
            val hostView = service as HostPointerIconService
            val icon = value ?: PointerIconDefaults.defaultIcon
            // Below API 24 the icon is never set, even with a service present.
            if (Build.VERSION.SDK_INT >= 24) {
                PointerIconHelper.instance.setIcon(hostView.view, icon)
            }
        }
    }

    override fun getIconDefault(): Long = BoundsExpansion.defaultValue

    override fun getTraversalKey(): Any = "androidx.compose.ui.input.pointer.PointerHoverIcon"

    override fun isHoverDisabled(): Boolean = false

    override fun onDetach() {
    }
}
