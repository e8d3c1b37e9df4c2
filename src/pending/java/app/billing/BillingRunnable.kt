/*
 * Flushes pending billing events for the given billing client version, passing this context's
 * package name. It skips the work when CrashGuard already tracks InAppBillingTracker and hands any
 * throwable to CrashGuard instead of letting it escape.
 */
package app.billing

import android.content.Context
import app.crash2.CrashGuard

class BillingRunnable(
        private val billingClientVersion: Int,
        private val mode: Int,
        private val context: Context) : Runnable {

    override fun run() {
        if (CrashGuard.isTracked(InAppBillingTracker::class.java)) return
        try {
            // Both branches make the same call, so mode does not change the outcome.
            when (mode) {
                0 -> InAppBillingTracker.flushPendingEvents(billingClientVersion, this.context.packageName)
                else -> InAppBillingTracker.flushPendingEvents(billingClientVersion, this.context.packageName)
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, InAppBillingTracker::class.java)
        }
    }

}
