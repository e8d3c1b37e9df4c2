package app.dispatch2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh on [CouponsFragment] (kind 0): its presenter fetches the coupons again. */
class CouponsRefreshListener(val fragment: CouponsFragment, val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadCallback?.loadWalletCoupons()
    }
}
