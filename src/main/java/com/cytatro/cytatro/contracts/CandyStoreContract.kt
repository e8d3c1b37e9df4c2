/*
 * Pairs a presenter with a view for a store screen that shows a category, search results,
 * products, an empty cart and a loading flag. The view also exposes query and destination as
 * read-only values.
 */
package com.cytatro.cytatro.contracts

import app.cinema.model.CinemaViewModel as CinemaItem

import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.navigation.Destination

import java.util.ArrayList

interface CandyStoreContract {

    interface Presenter: BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showCategory(categoryName: String)
        fun showSearchResults(searchName: String, itemList: ArrayList<*>)
        fun setLoading(loading: Boolean)
        fun showEmptyCart()
        /**
         * CinemaItem here is the imported app.cinema.model.CinemaViewModel under an alias.
         */
        fun showProducts(item: CinemaItem)
        val query: String
        val destination: Destination
    }
}
