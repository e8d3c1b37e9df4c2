// Stand-in for the UI toolkit's snapshot and frame clock entry points (minified in the code), under
// the names the app's code names (the toolkit is a renderer and is not rebuilt): frames come every
// 16 ms, and a snapshot flow reads its block once a frame and emits each new value.
package runtime

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/** The scale animations run at; 0 turns them off. */
class DurationScale(val scale: Float) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<DurationScale>
}

class FrameClock {
    suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        delay(16L)
        return onFrame(System.nanoTime())
    }
}

object Snapshots {
    fun frameClock(@Suppress("UNUSED_PARAMETER") context: CoroutineContext): FrameClock = FrameClock()

    fun <T> snapshotFlow(block: () -> T): Flow<T> = flow {
        while (true) {
            emit(block())
            delay(16L)
        }
    }.distinctUntilChanged()
}
