/*
 * Delivers coupon-detail results to owner.b cast to CouponDetailFragment, skipping all work when
 * that is null; each branch hides the loading indicator and either shows an error, binds the
 * detail from new state, or reports the coupon as missing.
 */
package coupons

import app.cinema.model.CouponsState
import app.cinema.ui.CouponsFragment as CouponsPresenter
import app.dispatch2.CouponDetailFragment
import com.teldarex.trinum.trinumdal.service.TrinumError

// kind selects the callback: 0 error, 1 response, anything else coupon not found
class ResponseErrorHandler(val owner: CouponsPresenter, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val error = value as TrinumError
                (owner.b as CouponDetailFragment?)?.also {
                    it.hideLoading()
                    it.showActivityError(error)
                }
            }

            1 -> {
                val couponsBook = value as CouponsState
                (owner.b as CouponDetailFragment?)?.also {
                    // categoryLive is set before owner.bindCouponDetail runs, and loading stays
                    // visible until binding returns.
                    it.viewModel.categoryLive.value = couponsBook
                    owner.bindCouponDetail()
                    it.hideLoading()
                }
            }

            else -> {
                (owner.b as CouponDetailFragment?)?.also {
                    it.hideLoading()
                    it.showCouponNotFound()
                }
            }
        }
    }
}
