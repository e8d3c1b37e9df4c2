package fragments

import app.ui.views.ActivityDelegateFragment

/** The wallet screen's card results and errors, shown through the activity. */
class WalletFragment : ActivityDelegateFragment() {
    fun showCardResult(data: String?) = showToast(data)

    fun showError(message: String) = showErrorMessage(message)
}
