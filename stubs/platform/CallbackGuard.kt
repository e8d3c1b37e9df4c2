// Stand-in for Compose's a once-only flag, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): whether the one signal was sent.
package platform

import java.util.concurrent.atomic.AtomicBoolean

object CallbackGuard {
    @JvmField
    val started = AtomicBoolean(false)
}
