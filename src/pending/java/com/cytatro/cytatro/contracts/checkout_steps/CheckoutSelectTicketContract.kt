/*
 * Declares the ticket selection step, whose view shows ticket types and prices, loading, empty and
 * error states, and can show or select an optional address.
 */
package com.cytatro.cytatro.contracts.checkout_steps

import com.cytatro.cytatro.contracts.base.BaseContract

import items.AddressData

interface CheckoutSelectTicketContract {

    interface View : BaseContract.View {
        fun showTicketName(ticketType: String?)
        fun showTicketsLoading()
        fun showTickets(response: List<*>)
        fun showPrices(priceList: List<*>)
        fun hideLoading()
        fun showEmptyState()
        fun showError(message: String?)
        fun hideTickets()
        /**
         * Both address calls accept null.
         */
        fun showAddress(address: AddressData?)
        fun selectAddress(address: AddressData?)
    }

    interface Presenter: BaseContract.Presenter<View>{

    }


}
