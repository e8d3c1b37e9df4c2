// Stand-in for Compose runtime's Recomposer, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): only the state that its shutdown callbacks read and write.
package runtime

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class Recomposer @JvmOverloads constructor(
    /** The context its effects run in (for androidx.lifecycle.y0_2). */
    @JvmField val effectContext: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext,
) {
    /** Guards runnerJob, closeCause, workContinuation and the state changes. */
    @JvmField
    val stateLock = Any()

    /** The job that runs recomposition; null until one is started. */
    @JvmField
    var runnerJob: Job? = null

    @JvmField
    val _state = MutableStateFlow(RecomposerState.Inactive)

    @JvmField
    var workContinuation: CancellableContinuation<Unit>? = null

    /** Why the recomposer was closed; null while it runs or when it closed normally. */
    @JvmField
    var closeCause: Throwable? = null
}
