/*
 * Pairs a presenter with a view for a screen showing movies, offers, news, promotions, theaters,
 * snacks and support content, plus loading, error and empty states. Both sides also extend the
 * TutorialsContract types, so an implementation must meet those members too. Most list arguments
 * are star-projected, so their element types are not fixed here.
 */
package com.cytatro.cytatro.contracts

import cinema.CinemaItem

import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.contracts.tutorial.TutorialsContract
import com.cytatro.cytatro.navigation.Destination

import data.CardItem
import data.PassDetail

import java.util.ArrayList

import models.CategoryFilter
import models.OfferItem

import sections.BillboardSection

interface BillboardContract {

    interface Presenter: BaseContract.Presenter<View>, TutorialsContract.Presenter

    interface View : BaseContract.View, TutorialsContract.View {
        fun showLoader()
        fun hideContent()
        fun showGenres(genres: List<*>)
        fun showNoConnection()
        fun onLoadStart()
        fun onRefreshDone()
        fun showOfferList(offerList: List<*>)
        /**
         * The list arrives in one call together with a CategoryFilter and a search string.
         */
        fun showMovieList(movieList: List<*>, categoryFilter: CategoryFilter, search: String)
        fun showSubtitle(subtitle: String)
        fun finishLoading()
        fun showDestinations(destinations: List<*>)
        fun showLoadError()
        fun resetView()
        fun showNews(newsList: List<*>)
        fun showSections()
        fun clearList()
        fun showSearch()
        fun showContent()
        fun showEmptyMessage()
        fun showFooter()
        /**
         * title is nullable while message is not, so a dialog can be requested without a title.
         */
        fun showDialog(title: String?, message: String)
        fun showRetry()
        fun showWelcome()
        fun showCode(code: String)
        fun showServiceList()
        fun showBanners(promoList: List<*>)
        fun navigateTo(destination: Destination)
        fun showSection(section: BillboardSection)
        fun showFAQList()
        /**
         * A read-only Destination the view exposes, whereas navigateTo takes one as input.
         */
        val destination: Destination
        fun showPromo(promo: CinemaItem)
        fun showTerms()
        fun showTheaters(theaters: ArrayList<*>)
        fun showCard(card: CardItem)
        fun showPrivacyPolicy()
        fun showWarning(message: String)
        fun showSupportList()
        fun showTitle(title: String)
        fun showSupportContact()
        fun showSnacks(snackList: ArrayList<*>)
        fun showPromotions(promoList: List<*>)
        fun showSnackbar2(message: String)
        fun showError(message: String)
        fun recreate()
        fun showPass(pass: PassDetail)
        fun showTicketSummary()
        fun showImmediateBooking()
        fun showTicketType()
        fun showOffer(offer: OfferItem)
        fun showNavigationDrawer()
        fun showCategories(categoryList: ArrayList<*>)
        fun reloadPromotions()

        companion object {
            @JvmStatic
            fun showRepoSection(view: View) {
                view.showSection(BillboardSection.REPO)
            }
        }

    }
}
