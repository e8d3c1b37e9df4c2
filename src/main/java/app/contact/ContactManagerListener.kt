/*
 * Handles the result of sending the contact form to the screen held by the presenter. On error it
 * hides the loading indicator and shows the error. On success it hides the loading indicator and
 * opens a confirmation dialog that cannot be cancelled. The dialog's onOpen callback finishes the
 * activity, and onClose does nothing.
 */
package app.contact

import app.cinema.model.DialogViewModel
import app.events.ToggleCallbacks
import app.ui.views.BaseActivity
import com.cytatro.R
import com.cytatro.cytatro.views.activities.ContactUsActivity
import com.teldarex.trinum.trinumdal.managers.ContactManager
import com.teldarex.trinum.trinumdal.service.TrinumError

class ContactManagerListener(presenter: ContactUsPresenter) : ContactManager.ContactManagerInterface {

    // Reference to the presenter
    private val mPresenter: ContactUsPresenter = presenter

    override fun finishService() {
        super.finishService()
    }

    override fun initService() {
        super.initService()
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        val presenter = mPresenter
        val baseView = presenter.getBaseView() as BaseActivity?
        baseView?.hideLoading()
        val presenter2 = mPresenter
        val baseView2 = presenter2.getBaseView() as BaseActivity?
        baseView2?.showError(error)
    }

    /**
     * Unlike the other callbacks, this one does not call the interface default first.
     */
    override fun onPostContact() {
        val presenter = mPresenter
        val baseView = presenter.getBaseView() as BaseActivity?
        baseView?.hideLoading()
        val presenter2 = mPresenter
        val baseView2 = presenter2.getBaseView() as ContactUsActivity?
        if (baseView2 != null) {
            val dialogViewModel = DialogViewModel(
                titleID = R.string.contact_us_title,
                messageID = R.string.contact_us_message,
                buttonMain = "Ok",
                dialogListener = object : ToggleCallbacks {
                    override fun onOpen() {
                        // Finishing the activity here ends the contact screen once the dialog
                        // reports it has opened.
                        baseView2.finish()
                    }

                    override fun onClose() {}
                },
            )
            // Passed to showDialog so the dialog is shown as not cancelable.
            val isCancelable = false
            baseView2.showDialog(dialogViewModel, isCancelable)
        }
    }
}
