/*
 * A modifier node holding a touch handler, touch state and observer, which acts as a
 * single-element chain: folding and any() apply only to itself, and then() passes itself and the
 * other chain to x.
 */
package app.pointer



import ui.ModifierChain
import modifier.ModifierNode

import pointerinput.TouchObserver

class TouchEventNode : ModifierNode() {
    /**
     * Must be assigned before any touch event is forwarded; reading it unset throws.
     */
    lateinit var onTouchEvent: TouchEventHandler
    var touchState: TouchState? = null
    var attached = false
    val observer = TouchObserver(this)

    override fun foldIn(initial: Any?, operation: (Any?, Any?) -> Any?): Any? {
        return operation.invoke(initial, this)
    }

    override fun any(predicate: (ModifierNode) -> Boolean): Boolean {
        return predicate(this)
    }

    override fun then(other: ModifierChain): ModifierChain {
        return io.sentry.x(this, other)
    }
}
