// Stand-in for the UI toolkit's drag and tap gesture internals (minified in the code), under the
// names the app's code names (the toolkit is a renderer and is not rebuilt): a plain local copy of
// what app.coroutine.SuspendTask2 uses.
package gestures

import items.TargetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import motion.ItemAnimator
import mutation.MutationMutex
import pointer.PointerHandlerScope

/** Where a drag delivers its moves. */
fun interface DragScope {
    fun dragBy(delta: Float)
}

/** What a drag does with the events it receives. */
fun interface DragLogic {
    suspend fun drag(scope: DragScope, events: DragEvents)
}

/** The events of one drag, ended by [complete] or [finish]. */
class DragEvents {
    val channel = Channel<Float>(Channel.UNLIMITED)

    fun complete() {
        channel.close()
    }

    fun finish(cause: Throwable?) {
        channel.close(cause)
    }
}

/** A draggable element: its events, its mutex and whether a drag is under way. */
class DragNode {
    val events = DragEvents()
    val mutex = MutationMutex()
    var dragging = false
    var started = false
}

/** Steps an item's progress toward its target while its animation runs. */
class ProgressTask(
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    private val item: ItemAnimator,
    private val target: TargetValue,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        item.progress.value = value
        if (value == 0.0f) item.currentTarget.value = target
    }
}

/** Runs a gesture detector in a pointer scope. */
object GestureDetectors {
    suspend fun detect(scope: PointerHandlerScope, detector: suspend PointerHandlerScope.() -> Unit) = detector(scope)
}
