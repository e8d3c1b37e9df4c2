package app.pool

import com.belrorix.camerakit.internal.y30

/**
 * Pool whose base operations run while holding [lock].
 */
class SynchronizedPool(size: Int) : y30<Any>(size, 1) {

    /** The lock. */
    val lock = Any()

    /**
     * Both overrides hold lock around the super call, so they never run concurrently.
     */
    override fun D(): Any? {
        synchronized(lock) { return super.D() }
    }

    override fun c(instance: Any): Boolean {
        synchronized(lock) { return super.c(instance) }
    }
}
