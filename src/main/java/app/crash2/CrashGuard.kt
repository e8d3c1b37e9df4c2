package app.crash2

import app.graph.CrashReportType
import java.util.Collections
import java.util.WeakHashMap
import mb.AppContextProvider
import mc.ConfirmationMapper
import nb.Logger2

/**
 * Remembers objects whose code has thrown and, when reporting is allowed,
 * hands the throwable on for analysis and records it as a CrashShield report.
 */
object CrashGuard {
    var enabled: Boolean = false

    /**
     * Backed by a WeakHashMap, so tracking an object never keeps it alive; entries disappear once
     * the object is otherwise unreachable.
     */
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap<Any>(WeakHashMap())

    fun reportCrash(throwable: Throwable, obj: Any) {
        // While disabled, nothing is tracked or reported.
        if (!enabled) return
        trackedObjects.add(obj)
        if (AppContextProvider.isReportingEnabled()) {
            ConfirmationMapper.analyze(throwable)
            Logger2.create(throwable, CrashReportType.CrashShield).commit()
        }
    }

    fun isTracked(obj: Any): Boolean = trackedObjects.contains(obj)
}
