// Stand-in for two minified suspend lambdas of the UI toolkit, under the name the app's code names (the
// toolkit is a renderer and is not rebuilt). Kind 6 runs a drag's logic on its events; kind 13 hands a
// pointer scope's input to its handler.
package transaction

import gestures.DragLogic
import gestures.DragNode
import gestures.DragScope
import input.InputHandler
import input.InputState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ui.PointerScope

class CollectTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        6 -> (third as DragLogic).drag(first as DragScope, (second as DragNode).events)
        else -> (fourth as InputHandler).handle(first as PointerScope, third as InputState, second as (Any?) -> Unit)
    }
}
