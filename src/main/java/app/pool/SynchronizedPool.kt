package app.pool

import androidx.core.util.Pools

/**
 * Pool whose base operations run while holding [lock].
 */
class SynchronizedPool(size: Int) : Pools.SimplePool<Any>(size) {

    /** The lock. */
    val lock = Any()

    /**
     * Both overrides hold lock around the super call, so they never run concurrently.
     */
    override fun acquire(): Any? {
        synchronized(lock) { return super.acquire() }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) { return super.release(instance) }
    }
}
