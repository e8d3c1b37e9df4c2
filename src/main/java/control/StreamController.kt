package control

import app.core.ViewModelStoreHolder

/**
 * Runs the holder's task when the source it was posted to gets to it; kind says which stream of
 * the holder it serves.
 */
class StreamController(@JvmField val holder: ViewModelStoreHolder, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (holder.task as Runnable).run()
    }
}
