package fragments

import app.ui.views.ActivityDelegateFragment

/** The wallet screen's card results and errors, shown through the activity. */
class WalletFragment : ActivityDelegateFragment() {
    fun showCardResult(data: String?) = showToast(data)

    override fun showError(message: String?) = message?.let { showErrorMessage(it) } ?: Unit
}
