package app.registration

import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.models.SettingsModel

/** Settings reply for the sign-up form: the sign-up terms come from the settings' view texts. */
class SettingsCallback(private val presenter: RegisterPresenter) : SettingsManager.SettingsManagerInterface {
    override fun onGetSettings(model: SettingsModel) {
        presenter.showSignUpTerms(model)
    }
}
