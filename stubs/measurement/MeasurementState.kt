// Stand-in for the analytics SDK's measurement service, under the name the app's code names (analytics
// services are not rebuilt): a plain local copy of the stored session state that app.handlers.MultiHandler uses.
package measurement

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/** The session values the service keeps between events. */
class MeasurementState {
    @JvmField
    val lastActive = AtomicLong(0L)

    @JvmField
    val sessionId = AtomicLong(0L)

    @JvmField
    val pendingSession = AtomicBoolean(false)

    @JvmField
    val rollouts = AtomicReference<String?>(null)

    @JvmField
    var sessionTimeoutMillis: Long = 30 * 60 * 1000L

    /** True when more than the session timeout has passed since the last activity. */
    fun isSessionExpired(time: Long): Boolean = time - lastActive.get() > sessionTimeoutMillis
}
