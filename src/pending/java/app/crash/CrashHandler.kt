/*
 * Uncaught exception handler that reports a crash before passing it on to the handler it wraps. It
 * walks e and its cause chain, scanning frames until BillingCacheStore.isAppFrame accepts one. It
 * then records and sends a report for e, not for the cause that matched.
 */
package app.crash

import app.logging.BillingCacheStore
import app.logging.Logger2
import app.mapping.ConfirmationMapper
import app.report.ReportType
import io.sentry.hints.i_2

class CrashHandler(
    val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    companion object {
        @JvmField
        val reportHint = i_2(21)

        @JvmField
        var instance: CrashHandler? = null
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Reports the crash once if any frame of the exception or its causes matches.
        var previous: Throwable? = null
        var cause: Throwable? = e
        // The identity check stops a throwable that is its own cause. The wrapped handler runs
        // whether or not a report went out.
        outer@ while (cause != null && cause !== previous) {
            val stack = cause.stackTrace
            var i = 0
            while (i < stack.size) {
                val frame = stack[i]
                if (BillingCacheStore.isAppFrame(frame)) {
                    ConfirmationMapper.record(e)
                    Logger2.report(e, ReportType.CrashReport).send()
                    break@outer
                }
                i++
            }
            previous = cause
            cause = cause.cause
        }
        defaultHandler?.uncaughtException(t, e)
    }
}
