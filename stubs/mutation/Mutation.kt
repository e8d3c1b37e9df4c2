// Stand-in for the UI toolkit's mutator mutex (minified in the code), under the names the app's code
// names (the toolkit is a renderer and is not rebuilt): one mutation at a time, a newer one waits.
package mutation

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

enum class MutationPriority { Default, UserInput, PreventUserInput }

class MutationMutex {
    private val mutex = Mutex()

    suspend fun <R> mutate(@Suppress("UNUSED_PARAMETER") priority: MutationPriority, block: suspend kotlinx.coroutines.CoroutineScope.() -> R): R =
        mutex.withLock { coroutineScope { block() } }
}
