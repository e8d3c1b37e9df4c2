/*
 * Loads and shows the wallet screen's data. With a non-blank user token it may start a user sync
 * and asks for the wallet cards; settings are read at once or requested, and their card types
 * become filter options. Types and cards are each combined with the selected type filter and
 * observed for the activity's lifetime, as are wallet state and loading. WalletViewModel.isLoading
 * works as a counter of pending requests, raised before each remote call.
 */
package app.cinema.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cytatro.cytatro.views.activities.WalletActivity
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.SettingsModel
import app.jalrinia.userToken
import app.user.syncUserData
import app.user.UserManagerWalletCardsCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.cinema.model.FilterOption
import app.viewmodel2.WalletViewModel
import app.catalog.CatalogFunction
import livedata.LiveDataUtils

class WalletFragment constructor(activity: WalletActivity) : androidx.fragment.app.ScreenPresenter<Any>(activity, 3) {

    val viewModel: WalletViewModel

    init {
        viewModel = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[WalletViewModel::class.java]
        // Without a token neither the user sync nor the card request is made, so the cards stay as
        // the view model has them.
        val token = TrinumDal.userToken()
        if (!token.isNullOrBlank()) {
            // The user data sync starts only when no user is loaded yet, and it runs on a
            // background dispatcher.
            if (viewModel.user.value == null) {
                CoroutineScope(Dispatchers.Default).launch {
                    syncUserData(WalletCallback(this@WalletFragment, 2))
                }
            }
            // The counter goes up before the request is sent, so loading shows while the cards are
            // on their way.
            incrementLoading()
            UserManager.instance.getWalletCards(UserManagerWalletCardsCallback(
                WalletCallback(this, 0),
                WalletCallback(this, 1)))
        }

        val settings = SettingsManager.getSettings()
        // Settings already at hand fill the type filter at once; otherwise the counter goes up and
        // SettingsCallback gets them later.
        if (settings == null) {
            incrementLoading()
            SettingsManager.getSettings(SettingsCallback(this))
        }
        else {
            postWalletCardTypes(settings)
        }

        // The filter row and the carousel show the types and the cards as their adapters' items
        // (CatalogFunction 15 and 16), with the chosen type marked and applied.
        LiveDataUtils.combineTwo(viewModel.cardTypes, viewModel.cardTypeFilter, CatalogFunction(15, 0)).observe(activity, Observer(WalletCallback(this, 3)))

        LiveDataUtils.combineTwo(viewModel.cards, viewModel.cardTypeFilter, CatalogFunction(16, 0)).observe(activity, Observer(WalletCallback(this, 4)))

        viewModel.walletState.observe(activity, Observer(WalletCallback(this, 5)))

        viewModel.isLoading.observe(activity, Observer(WalletCallback(this, 6)))
    }

    fun postWalletCardTypes(settings: SettingsModel) {
        // Missing walletCardTypes give an empty filter row; each type keeps its type, label and
        // image URL in the FilterOption.
        viewModel.cardTypes.value =
                (settings.walletCardTypes ?: emptyList()).map { FilterOption(it.type, it.label, it.imageUrl) }
    }

    fun incrementLoading() {
        // A null value stays null, since let is skipped: the counter only counts once the view
        // model holds a number. Example: 1 becomes 2.
        viewModel.isLoading.value = viewModel.isLoading.value?.let { it + 1 }
    }

    fun decrementLoading() {
        // The loading counter never drops below zero
        viewModel.isLoading.value = viewModel.isLoading.value?.let { if (it - 1 < 0) 0 else it - 1 }
    }
}
