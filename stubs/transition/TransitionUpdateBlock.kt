// Stand-in for Compose animation's transition update loop, under the name the app's code imports
// (Compose is a renderer and is not rebuilt): Compose's frame clock drives the transition, so the
// block has no frames to run here and ends at once.
package transition

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TransitionUpdateBlock(val transition: Transition, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
