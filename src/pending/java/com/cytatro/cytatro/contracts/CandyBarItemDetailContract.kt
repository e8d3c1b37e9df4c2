/*
 * Pairs a presenter with an item detail view showing details, quantity, options, favorite and
 * availability flags and an added-to-cart state.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

import entities.CandyBarSelection
import entities.ItemImage

interface CandyBarItemDetailContract {

    interface Presenter : BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showAddedToCart()
        fun showItemDetails()
        /**
         * Quantity is a Double, and checkedLevel in showOptions may be null.
         */
        fun showQuantity(quantity: Double)

        fun setFavorite(favorite: Boolean)

        fun setAvailable(available: Boolean)
        fun showOptions(optionsList: List<*>, checkedLevel: Int?)

        fun close()

        val itemPrice: CandyBarSelection
        /**
         * itemImage may be null, while itemPrice, a CandyBarSelection, may not.
         */
        val itemImage: ItemImage?

    }
}
