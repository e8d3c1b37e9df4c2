package app.cinema.ui

import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.models.MovieTicketModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.cinema.model.TicketTypeViewModel
import app.screens.CheckoutFragment as CheckoutScreen
import app.viewmodel2.CheckoutViewModel

class CouponInfoCallback constructor(val parent: CheckoutFragment, val viewModel: CheckoutViewModel, val view: CheckoutScreen) : CheckoutManager.CheckoutManagerInterface {

    override fun onPostCouponInfo(tickets: ArrayList<MovieTicketModel>) {
        super.onPostCouponInfo(tickets)
        // Nothing is built or posted when parent.b is null.
        if (parent.b == null) return
        // The coupon's tickets become ticket types of the cart.
        val coupons = ArrayList<TicketTypeViewModel>()
        for (ticket in tickets) {
            coupons.add(TicketTypeViewModel(ticket))
        }

        view.hideLoading()
        val couponsData = viewModel.cartItemsLive
        val current = couponsData.value
        // New coupons go before the ones already loaded
        couponsData.value = coupons + (current ?: emptyList())
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        // The progress dialog is hidden here only when parent.b is present, but the error message is
        // shown either way.
        if (parent.b != null) {
            view.hideLoading()
        }
        view.showErrorMessage(error.message)
    }
}
