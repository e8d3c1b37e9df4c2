/*
 * Sets up purchase tracking and flushes cached install and purchase events. initialize picks a
 * billing client by version (3 or 4), then enqueues either a vr2 task or a BillingRunnable, and
 * that runnable calls flushPendingEvents to persist and then clear the caches for that version.
 * Both entry points return early when CrashGuard already tracks this object and report any
 * throwable to CrashGuard.
 */
package app.billing

import android.content.Context
import com.belrorix.camerakit.internal.vr2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.crash2.CrashGuard
import app.features.FeatureFlag
import app.features.FeatureFlags
import app.iap.SubscriptionLogging

object InAppBillingTracker {
    /**
     * Becomes true only when no client exists for the requested version; after that, every
     * initialize call returns at once.
     */
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun initialize(context: Context, billingClientVersion: Int) {
        if (CrashGuard.isTracked(InAppBillingTracker::class.java)) return
        try {
            if (initialized.get()) return
            // Kept in a Ref so the vr2 task receives the same holder this method filled.
            val billingClientRef = Ref.ObjectRef<BillingClient?>()
            billingClientRef.element =
                    when (billingClientVersion) {
                        // Versions other than 3 and 4 get no client and take the early return
                        // below.
                        3 -> BaseFragment.instance.createClient(context)
                        4 -> BillingCacheMaps.store.createClient(context)
                        else -> null
                    }
            val billingClient = billingClientRef.element
                            ?: run {
                                initialized.set(true)
                                return
                            }
            val enableLogging = FeatureFlags.isEnabled(FeatureFlag.AndroidIAPSubscriptionAutoLogging)
            // With the feature flag on, vr2 is queued when subscription logging is disabled or the
            // version is 3; for example, version 4 with logging enabled falls through to
            // BillingRunnable, as does any case with the flag off.
            if (enableLogging && (!SubscriptionLogging.getEnabled() || billingClientVersion == 3)) {
                billingClient.enqueue(
                        CandyBarScreen.INAPP,
                        vr2(billingClientRef, billingClientVersion, 5, context))
            } else {
                billingClient.enqueue(
                        CandyBarScreen.INAPP,
                        BillingRunnable(billingClientVersion, 0, context))
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, InAppBillingTracker::class.java)
        }
    }

    /**
     * When called from BillingRunnable, sessionId receives the package name.
     */
    fun flushPendingEvents(billingClientVersion: Int, sessionId: String) {
        if (CrashGuard.isTracked(this)) return
        try {
            // On a first launch the persist calls run between beginSession and endSession, and
            // each persist call receives the first flag.
            var first = PurchaseEventCache.isFirstLaunch()
            if (first) {
                PurchaseEventCache.beginSession()
            }
            when (billingClientVersion) {
                3 -> {
                    // Installs are persisted with false and purchases with true as the third
                    // argument, both against the same key set.
                    PurchaseEventCache.persist(PurchaseEventCache.pendingInstalls(), PurchaseEventCache.cacheKeys(), false, sessionId, billingClientVersion, first,)
                    PurchaseEventCache.persist(PurchaseEventCache.pendingPurchases(), PurchaseEventCache.cacheKeys(), true, sessionId, billingClientVersion, first,)
                    // Clearing happens only after both persist calls return; if one throws, the
                    // catch runs, nothing is cleared and endSession is skipped.
                    PurchaseEventCache.pendingInstalls()
                            .clear()
                    PurchaseEventCache.pendingPurchases()
                            .clear()
                }
                else -> {
                    // Every version other than 3 reads from and clears BillingCacheMaps instead of
                    // PurchaseEventCache.
                    PurchaseEventCache.persist(BillingCacheMaps.getInstalls(), BillingCacheMaps.getKeys(), false, sessionId, billingClientVersion, first,)
                    PurchaseEventCache.persist(BillingCacheMaps.getPurchases(), BillingCacheMaps.getKeys(), true, sessionId, billingClientVersion, first,)
                    BillingCacheMaps.getInstalls().clear()
                    BillingCacheMaps.getPurchases().clear()
                }
            }
            if (first) {
                PurchaseEventCache.endSession()
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, this)
        }
    }
}
