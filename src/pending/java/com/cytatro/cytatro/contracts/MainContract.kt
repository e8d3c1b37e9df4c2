/*
 * Pairs a presenter with a main view that shows or hides the menu, manages tabs, titles and the
 * bottom bar, and navigates.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.navigation.Destination

import models.DestinationArgs

interface MainContract {

    interface Presenter: BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showMainMenu()
        fun selectTab(position: Int)
        fun hideMainMenu()
        fun showTabs(tabList: List<*>)
        fun showHeaderTitle(headerTitle: String)
        fun showTabTitle(tabTitle: String)
        fun setBottomBarVisible(visible: Boolean)
        fun setMenuEnabled(enabled: Boolean)
        /**
         * Three navigation calls exist: navigateTo, openDestination and openDestinationWithArgs,
         * the last also taking DestinationArgs. This contract does not say how they differ.
         */
        fun navigateTo(destination: Destination)
        fun openDestination(destination: Destination)
        fun openDestinationWithArgs(destination: Destination, args: DestinationArgs)
        fun showSnackbar2(message: String)
        val destination: Destination
    }
}
