package app.dispatch2

import app.cytatro.views.AugmentedRealityResultHandler
import app.user.SnapLifecycleObserver

/**
 * Runnable that performs one of several deferred actions on [target], selected by [kind]. Kind 0
 * runs once the coupons list is committed: a non-empty list is shown again from its first entry.
 * Kind 26 hands the AR lens list to the AR screen's result handler.
 */
class DispatchRunnable2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as CouponsFragment
                val recycler = fragment.couponsBinding?.recyclerCoupons
                if (recycler != null && (recycler.adapter?.itemCount ?: 0) > 0) {
                    recycler.scrollToPosition(0)
                }
            }
            26 -> {
                // The AR lens list, filtered to the configured lenses, goes to the screen's handler.
                (target as AugmentedRealityResultHandler).invoke(SnapLifecycleObserver.lazyValue)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
