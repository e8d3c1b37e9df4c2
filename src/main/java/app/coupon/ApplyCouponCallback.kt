package app.coupon

import app.cinema.ui.CouponsFragment as CouponsPresenter

/**
 * Called when the server has activated a coupon: the coupon detail's presenter fetches the coupons
 * again, so the screen binds the coupon in its new state.
 */
class ApplyCouponCallback(@JvmField val owner: CouponsPresenter) : () -> Unit {
    override fun invoke() {
        owner.hideLoadingAndLoad()
    }
}
