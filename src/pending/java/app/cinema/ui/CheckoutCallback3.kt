package app.cinema.ui

import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.models.MovieTicketModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import fragments.CheckoutFragment
import models.CouponModel
import app.viewmodel2.CheckoutViewModel

class CheckoutCallback3 constructor(val parent: CheckoutPresenter, val viewModel: CheckoutViewModel, val view: CheckoutFragment) : CheckoutManager.CheckoutManagerInterface {

    override fun onPostCouponInfo(tickets: ArrayList<MovieTicketModel>) {
        super.onPostCouponInfo(tickets)
        // Nothing is built or posted when parent.b is null.
        if (parent.b == null) return
        val coupons = ArrayList<CouponModel>()
        for (ticket in tickets) {
            coupons.add(CouponModel(ticket))
        }

        view.hideProgressDialog()
        val couponsData = viewModel.coupons
        for (coupon in coupons) {
            // Every coupon built from these tickets is marked as having a barcode.
            coupon.hasBarcode = true
        }
        val current = couponsData.value
        // New coupons go before the ones already loaded
        couponsData.value = coupons + (current ?: emptyList())
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        // The progress dialog is hidden here only when parent.b is null, but the error message is
        // shown either way.
        if (parent.b == null) {
            view.hideProgressDialog()
        }
        view.showErrorMessage(error.message)
    }
}
