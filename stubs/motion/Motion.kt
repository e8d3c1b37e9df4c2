// Stand-in for the UI toolkit's animation internals (minified in the code), under the names the app's
// code names (the toolkit is a renderer and is not rebuilt): a plain local copy of what
// app.coroutine.SuspendTask2 uses. Animations jump to their end; no frames are drawn.
package motion

import gestures.ProgressTask
import items.TargetValue
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import runtime.MutableValue

/** How an animation runs; [durationMillis] is its length. */
open class AnimationSpec(val durationMillis: Int)

/** A swipeable value: [targetState] is where it is heading, [currentValue] where it is. */
class SwipeState(initial: Any?) {
    val targetState = MutableValue<Any?>(initial)
    private var current: Any? = initial

    suspend fun animateTo(target: Any?, @Suppress("UNUSED_PARAMETER") spec: AnimationSpec) {
        targetState.value = target
        current = target
    }

    fun currentValue(): Any? = current
}

/** A running animation's clock: the time of the last frame it saw. */
class FrameState {
    var frameTimeNanos: Long = 0L
}

/** One frame of a running animation: records the frame time while the animation is on. */
class FrameTask(
    private val running: MutableValue<*>,
    private val state: FrameState,
    private val scale: Ref.FloatRef,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        if (running.value != false) state.frameTimeNanos = frameTimeNanos
        scale.element = 1.0f
    }
}

/** Waits until the read value allows frames again: kind 2 waits for a positive scale. */
class ResumeCondition(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = (value as Float) > 0.0f
}

/** A transition's length in nanoseconds. */
class Transition(initialNanos: Long) {
    val durationNanos = MutableValue<Any?>(initialNanos)
}

/** An item that moves to a new place: its target, its progress (1 at the start, 0 at rest). */
class ItemAnimator(initial: TargetValue?) {
    val currentTarget = MutableValue<Any?>(initial)
    val progress = Progress(0.0f)
    val mutex = Mutex()
    var transition: Any? = null

    class Progress(var value: Float) {
        fun floatValue(): Float = value
    }
}

/** Moves an item to its new target. */
class TransitionTask(
    @Suppress("UNUSED_PARAMETER") transition: Any,
    private val item: ItemAnimator,
    private val target: TargetValue,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        item.currentTarget.value = target
        item.progress.value = 0.0f
    }
}

object MotionSupport {
    suspend fun runExclusive(mutex: Mutex, block: suspend () -> Unit) = mutex.withLock { block() }
}

object Animations {
    fun tween(durationMillis: Int): AnimationSpec = AnimationSpec(durationMillis)

    /** Jumps to [target]: the frame callback sees the end value once. */
    suspend fun animate(
        @Suppress("UNUSED_PARAMETER") initial: Float,
        target: Float,
        @Suppress("UNUSED_PARAMETER") initialVelocity: Float,
        @Suppress("UNUSED_PARAMETER") spec: AnimationSpec,
        onFrame: ProgressTask,
    ) {
        onFrame(target, 0.0f)
    }
}
