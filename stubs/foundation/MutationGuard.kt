// Stand-in for Compose foundation's mutator mutex, under the name the app's code imports (Compose
// foundation is not on the class path): the slot of the mutation now running and the lock that
// runs one mutation block at a time.
package foundation

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

class MutationGuard {
    @JvmField val currentMutation = AtomicReference<Mutation?>(null)
    @JvmField val mutex = Mutex()
}
