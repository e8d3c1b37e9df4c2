/*
 * Pairs a presenter with a drawer view that opens, closes, lists and selects menu items, shows a
 * profile and navigates. Both sides also extend the TutorialsContract types, so an implementation
 * must meet those members too.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.contracts.tutorial.TutorialsContract
import com.cytatro.cytatro.navigation.Destination

import com.teldarex.trinum.trinumdal.models.UserModel as UserProfile

interface NavigationDrawerContract {

    interface Presenter: BaseContract.Presenter<View>, TutorialsContract.Presenter

    interface View : BaseContract.View, TutorialsContract.View {

        fun closeDrawer()
        fun setMenuItemSelected(menuItem: String, selected: Boolean)
        /**
         * UserProfile is the imported UserModel under an alias.
         */
        fun showUserProfile(profile: UserProfile)
        fun openDrawer()
        fun showMenuItems(menuItems: List<*>)
        fun navigateTo(destination: Destination)
    }
}
