// Stand-in for the suspend block Compose launches for a font load, under the name the minified code
// imports (Compose is a renderer and is not rebuilt). Kind 5 runs an AsyncFontLoad; it is the only kind
// the code builds.
package sheets

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SuspendTask(
    @JvmField val target: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            5 -> (target as fonts.AsyncFontLoad).load()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
