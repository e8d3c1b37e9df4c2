package app.cinema.ui

import android.view.View
import android.widget.TextView
import app.cinema.model.AccountItem
import app.user.ContinuationUserListener
import app.user.IEType
import app.viewmodel2.FormViewModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.PostMeIECodeValidateResponse
import org.joda.time.DateTime

/**
 * The IE-link step's answer to a link code validation. "completed" reloads the user with IE data
 * and finishes the link; "require-barcode" ends the link-code step, so the IE code and birth date
 * form is sent next. Other statuses reach the error callback instead (ManagerResponseHandler).
 * Kind 1 is the form's observer of the picked birth date: the date field shows it as dd/MM/yyyy
 * and the submit button is refreshed.
 */
class ValidationCallback(
    private val owner: IeLinkFragment,
    @JvmField val viewModel: FormViewModel,
    private val kind: Int = 0
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (kind == 1) {
            (owner.b?.binding?.inputPhone as TextView?)?.text = (value as DateTime?)?.toString("dd/MM/yyyy")
            owner.updateSubmitState()
            return
        }
        val response = value as PostMeIECodeValidateResponse
        when (response.status) {
            PostMeIECodeValidateResponse.COMPLETE_STATUS -> UserManager.instance.getMe(
                ContinuationUserListener(
                    IEType.IE,
                    { account: AccountItem -> owner.handleLinkSuccess(account, response.sendEmailForNIP) },
                    { PinFlowCallback(4, owner).invoke(it) }
                )
            )
            PostMeIECodeValidateResponse.REQUIRE_BARCODE_STATUS -> owner.b?.let { fragment ->
                fragment.hideLoading()
                fragment.isLinkCodeStep = false
                // The birth date field shows beside the card number and barcode.
                fragment.binding?.stepIndicator?.visibility = View.VISIBLE
                owner.updateSubmitState()
            }
        }
    }
}
