package app.dispatch2

/**
 * Runnable that performs one of several deferred actions on [target], selected by [kind]. Kind 0
 * runs once the coupons list is committed: a non-empty list is shown again from its first entry.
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
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
