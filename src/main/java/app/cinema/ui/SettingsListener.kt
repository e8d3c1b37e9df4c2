/*
 * Receives the results of CheckoutFragment's settings request and copies the checkout terms and
 * error label into that fragment's view model LiveData; the other callbacks only defer to the
 * interface defaults.
 */
package app.cinema.ui

import app.cinema.model.TermsAndConditionsViewModel
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.models.SettingsModel
import com.teldarex.trinum.trinumdal.models.SplashModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class SettingsListener(
    val presenter: app.cinema.ui.CheckoutFragment
) : SettingsManager.SettingsManagerInterface {

    // Errors are ignored
    override fun onError(error: TrinumError) {
    }

    override fun finishService() {
        super.finishService()
    }

    override fun initService() {
        super.initService()
    }

    override fun onGetSettings(settings: SettingsModel) {
        super.onGetSettings(settings)
        presenter.viewModel.candyItemsLive.value = TermsAndConditionsViewModel.from(settings?.viewTexts?.checkoutTermsAndConditions)
        // A missing label is stored as an empty string, so observers never receive null here.
        presenter.viewModel.ticketsChangeLive.value = settings?.viewTexts?.checkoutErrorLabel ?: ""
    }

    override fun onGetSplash(splash: SplashModel) {
        super.onGetSplash(splash)
    }
}
