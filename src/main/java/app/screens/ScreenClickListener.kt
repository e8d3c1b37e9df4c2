/*
 * Handles the ticket-complete screen's buttons by action code. 0 sends a system back press, 1
 * opens the Google Wallet URL from the view model, 2 starts the billboard home, and any other code
 * pops one back-stack entry.
 */
package app.screens

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import app.models.Navigator

class ScreenClickListener(val presenter: TicketCompleteFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    presenter.parentFragmentManager.popBackStack()
                } else {
                    Navigator.startBillboardHome(presenter.requireContext())
                }
            } else {
                val mPresenter = presenter.mPresenter
                val url = mPresenter.viewModel.googleWalletUrl
                // isValidUrl is false for a null or malformed URL, so nothing opens in that case.
                if (URLUtil.isValidUrl(url)) {
                    var validUrl = url
                    // Staging URLs get the credentials of the setting cinema.staging.credentials
                    // ("user:password"), when it is set, inserted after the scheme
                    val credentials = System.getProperty("cinema.staging.credentials")
                    if (url != null && credentials != null && url.contains("staging", true)) {
                        validUrl = url.replace("://", "://$credentials@")
                    }
                    // The VIEW intent is started only while the presenter's b is a non-null
                    // TicketCompleteFragment.
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(validUrl))
                    (mPresenter.b as TicketCompleteFragment?)?.let {
                        it.requireContext().startActivity(intent)
                    }
                }
            }
        } else {
            // When the fragment is detached, activity is null and nothing happens.
            presenter.activity?.onBackPressedDispatcher?.onBackPressed()
        }
        return
    }
}
