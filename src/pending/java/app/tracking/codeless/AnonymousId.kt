/*
 * Holds shared state for codeless tracking and hands out one random UUID per process. The id is
 * made on the first call and reused after that. Calls are synchronized, so callers on different
 * threads get the same id.
 */
package app.tracking.codeless

import android.hardware.SensorManager
import app.crash2.CrashGuard
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

internal object AnonymousId {
    @Volatile var initialized = false
    private var anonymousId: String? = null
    var sensorManager: SensorManager? = null
    var sensorListener: BillingCacheStore? = null
    val seenKeys = SeenKeySet()
    val shouldCollect = AtomicBoolean(true)
    val hasRun = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun getAnonymousId(): String? {
        // Returns null, without creating an id, while CrashGuard tracks this class. A Throwable
        // during creation is reported and also gives null.
        if (CrashGuard.isTracked(AnonymousId::class.java)) return null
        try {
            // Generated lazily once per process
            if (anonymousId == null) anonymousId = UUID.randomUUID().toString()
            return anonymousId as String
        } catch (e: Throwable) {
            CrashGuard.reportCrash(e, AnonymousId::class.java)
            return null
        }
    }
}
