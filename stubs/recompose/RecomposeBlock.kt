// Stand-in for a block of Compose runtime's window recomposer, under the name the minified code imports
// (Compose is a renderer and is not rebuilt): it runs the recomposer's loop for as long as its scope lives.
// With no recomposition here (each composition runs once), the loop only waits to be cancelled.
package recompose

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import runtime.RecomposeLoop
import runtime.Recomposer

class RecomposeBlock(
    @JvmField val recomposer: Recomposer,
    @JvmField val loop: RecomposeLoop,
    @JvmField val frameClock: MonotonicFrameClock,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = awaitCancellation()
}
