/*
 * Keeps single, shared state for activity lifecycle tracking: session info, the current activity,
 * an active count, a pending timeout task and two single-thread scheduled executors. Lifecycle
 * callbacks are registered only by startTracking, and only on its first call, which also records
 * the source application. cancelScheduledTask cancels and clears the timeout task under lock.
 */
package app.analytics2

import android.app.Activity
import android.app.Application
import callbacks.InitAction
import features.FeatureFlag
import features.FeatureFlags
import session.SessionInfo
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object ActivityLifecycleTracker {

    /**
     * Falls back to the literal name when canonicalName returns null.
     */
    val ActivityLifecycleTracker = app.analytics2.ActivityLifecycleTracker::class.java.canonicalName
        ?: "com.facebook.appevents.internal.ActivityLifecycleTracker"

    @Volatile var sessionInfo: SessionInfo? = null
    val singleThreadExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    val backgroundExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    val lock = Any()

    var currentActivity: WeakReference<Activity>? = null
    val activeActivityCount = AtomicInteger(0)

    @Volatile var timeoutFuture: ScheduledFuture<*>? = null
    var currentActivityName: String? = null

    val isInitialized = AtomicBoolean(false)
    var lastResumeTime: Long = 0
    /**
     * Null whenever no session info is set.
     */
    val currentSessionId: UUID?
        get() =
            if (sessionInfo != null) {
                sessionInfo?.sessionId
            } else null

    var sessionOrdinal: Int = 0
    var sourceApplication: String? = null

    fun cancelScheduledTask() {
        synchronized(lock) {
            if (timeoutFuture != null) {
                // cancel(false) lets a task that is already running finish rather than
                // interrupting it.
                timeoutFuture?.cancel(false)
            }
            timeoutFuture = null
        }
    }
    fun startTracking(application: Application, initialSrcApplication: String?) {
        // compareAndSet lets exactly one caller through, and any later call returns without
        // registering callbacks again.
        if (!isInitialized.compareAndSet(false, true)) return
        FeatureFlags.runWhenEnabled(InitAction(17), FeatureFlag.CodelessEvents)
        sourceApplication = initialSrcApplication
        application.registerActivityLifecycleCallbacks(ActivityCallbacks(0))
    }
}
