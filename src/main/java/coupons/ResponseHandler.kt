/*
 * Delivers active-coupon results to owner.b cast to ActiveCouponsFragment, doing nothing when that
 * is null: a CouponsState goes into categoryLive, and a TrinumError resets the screen before the
 * error is shown.
 */
package coupons

import app.cinema.model.CouponsState
import app.cinema.ui.CouponsFragment as CouponsPresenter
import app.dispatch2.ActiveCouponsFragment
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.viewutil.visibleIf

// kind selects the callback: 0 handles the response, anything else the error
class ResponseHandler(val owner: CouponsPresenter, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val couponsBook = value as CouponsState
                (owner.b as ActiveCouponsFragment?)?.let {
                    it.viewModel.categoryLive.value = couponsBook
                    it.hideLoading()
                }
            }

            else -> {
                val error = value as TrinumError
                (owner.b as ActiveCouponsFragment?)?.also {
                    it.hideLoading()
                    // Without a binding the visibility changes are skipped, but the counter is
                    // still reset to 0 and the error still shown.
                    it.binding?.let { b ->
                        b.layoutFeaturedMovie.visibleIf(true)
                        b.imageHomePosterFeaturedMovie.visibleIf(false)
                    }
                    it.updateCounter(0, null)
                    it.showActivityError(error)
                }

            }
        }
    }
}
