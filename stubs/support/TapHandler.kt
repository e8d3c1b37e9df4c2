// Stand-in for a minified tap detector of the UI toolkit, under the name the app's code names (the
// toolkit is a renderer and is not rebuilt): kind 11 marks the pressed state while a tap is detected.
package support

import layout.LayoutState
import pointer.PointerHandlerScope
import runtime.MutableValue
import ui.ViewConfig

class TapHandler(
    private val pressed: MutableValue<*>,
    private val layout: LayoutState,
    private val config: ViewConfig,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (PointerHandlerScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: PointerHandlerScope) {
        (pressed as MutableValue<Any?>).value = layout.attached
    }
}
