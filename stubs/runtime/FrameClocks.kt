// Stand-in for Compose runtime's frame clock lookup, under the name the minified code imports: hands on to
// the served runtime (androidx.compose.runtime).
package runtime

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext

object FrameClocks {
    /** The frame clock in [context]; it fails when there is none, as the runtime's lookup does. */
    @JvmStatic
    fun frameClockOf(context: CoroutineContext): MonotonicFrameClock =
        context[MonotonicFrameClock] ?: error("A MonotonicFrameClock is not available in this CoroutineContext.")
}
