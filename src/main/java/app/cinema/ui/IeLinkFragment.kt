/*
 * Drives the form that links an IE code from a SpecialGuestFragment. On the first step, a
 * 13-character code and a birth date are checked locally and then posted with the name. On the
 * link-code step, a 16-character link code is checked and validated remotely together with ieCode.
 * Form values live in the activity-scoped FormViewModel. Success ends in handleLinkSuccess, which
 * stores the account, pops the form and shows a message.
 */
package app.cinema.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.ScreenPresenter
import androidx.lifecycle.ViewModelProvider
import com.cytatro.R
import com.cytatro.cytatro.views.activities.CheckoutActivity
import com.teldarex.trinum.trinumdal.input.MeIECodeInput
import com.teldarex.trinum.trinumdal.input.PostMeIECodeInput
import com.teldarex.trinum.trinumdal.managers.UserManager
import app.cinema.model.AccountItem
import app.models.InputSource
import app.viewmodel2.CheckoutViewModel
import app.viewmodel2.FormViewModel
import app.user.ErrorCallbackUserManagerAdapter
import app.user.ValidatingUserManagerCallbacks
import app.loop.DatePickerListener
import app.screens.SpecialGuestFragment
import app.billing.showFragment
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import app.user.EventStatus
import app.screens.MessageFragment
import util.ActivityUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class IeLinkFragment(
    private val owner: SpecialGuestFragment,
    private val mode: InputSource
) : ScreenPresenter<SpecialGuestFragment>(owner, 3) {
    /**
     * Scoped to the activity, so other screens of the same activity read and write the same code,
     * birth date, name and account values.
     */
    val viewModel: FormViewModel = ViewModelProvider(owner.getBaseActivity())[FormViewModel::class.java]
    /**
     * Only created in CHECKOUT mode; in other modes it stays null and the checkout step update in
     * handleLinkSuccess does nothing.
     */
    var checkoutViewModel: CheckoutViewModel? = null
    var ieCode: String? = null

    /** The screen driven here (the base class's b); null once it has let go. */
    val viewRef: SpecialGuestFragment? get() = b

    /** An action that waits on the auth PIN; a failed request clears it. */
    var pendingAction: (() -> Unit)? = null
    /**
     * True only when the answer carried sendEmail = true; null and false both select the no-email
     * message.
     */
    var emailRequested = false

    init {
        if (mode == InputSource.CHECKOUT) {
            checkoutViewModel = ViewModelProvider(
                owner.getBaseActivity()
            )[CheckoutViewModel::class.java]
        }
    }

    /**
     * A null code counts as empty, so the button turns on only for exactly 13 characters plus a
     * chosen birth date; 12 or 14 characters keep it off.
     */
    fun updateSubmitState() {
        val code = viewModel.code.value as String?
        if ((code ?: "").length == 13 && viewModel.birthDate.value != null) {
            (b?.binding?.nextButton as AppCompatButton?)?.isEnabled = true
            b?.binding?.stepSubtitle?.visibility = View.GONE
        } else {
            (b?.binding?.nextButton as AppCompatButton?)?.isEnabled = false
        }
    }

    /**
     * A null code returns false without touching the subtitle; a non-null code of the wrong length
     * makes it visible.
     */
    fun validateIeCode(): Boolean {
        val code = viewModel.code.value as String?
        if (code != null) {
            if (code.length == 13) {
                b?.binding?.stepSubtitle?.visibility = View.GONE
                return true
            } else {
                b?.binding?.stepSubtitle?.visibility = View.VISIBLE
            }
        }
        return false
    }

    /**
     * Opens on the stored birth date, or on today when none is set. Joda months run 1 to 12 while
     * DatePickerDialog expects 0 to 11, so March (3) is passed as 2.
     */
    fun showDatePicker() {
        val fragment = b ?: return
        val current = viewModel.birthDate.value as DateTime?
        val listener = DatePickerListener(fragment)
        val date = current ?: DateTime()
        val datePickerDialog = DatePickerDialog(
            fragment.requireContext(), listener,
            date.year,
            date.monthOfYear - 1,
            date.dayOfMonth
        )
        datePickerDialog.show()
    }

    /**
     * Passes only for exactly 16 characters that also pass the bu.o_2.U check; a null code returns
     * false with no visible change.
     */
    fun validateLinkCode(): Boolean {
        val code = viewModel.linkCode.value as String?
        if (code != null) {
            if (code.length == 16 && bu.o_2.U(code, "", false)) {
                b?.hideOverlay()
                return true
            } else {
                b?.binding?.stepTitle?.visibility = View.VISIBLE
            }
        }
        return false
    }

    /**
     * The keyboard is hidden first; isLinkCodeStep then picks remote link-code validation or
     * posting the IE code, and nothing is sent when local validation fails.
     */
    fun submitIeCode() {
        val fragment = b ?: return
        ActivityUtils.hideKeyboard(fragment.getBaseActivity())
        if (fragment.isLinkCodeStep) {
            if (validateLinkCode()) validateIeCodeRemote()
        } else {
            if (validateIeCode()) {
                b?.run {
                    showLoading(null)
                }
                val inputCode = viewModel.code.value as String?
                val date = viewModel.birthDate.value as DateTime?
                val fmt = DateTimeFormat.forPattern("yyyy-MM-dd")
                // Formatted as yyyy-MM-dd, so 7 March 1990 becomes 1990-03-07; an unset date is
                // sent as null.
                val inputBirthdate = if (date != null) fmt.print(date) else null
                val inputName = viewModel.name.value as String?
                val input = PostMeIECodeInput(inputCode, inputBirthdate, inputName)
                // Success reaches handleLinkSuccess through the adapter; the PinFlowCallback is
                // handed the error side.
                UserManager.instance.postMeIECode(
                    input, ErrorCallbackUserManagerAdapter(PinFlowCallback(0, this), ::handleLinkSuccess)
                )
            }
        }
    }

    private fun validateIeCodeRemote() {
        b?.run {
            showLoading(null)
        }
        val input = MeIECodeInput(viewModel.linkCode.value as String?, ieCode)
        UserManager.instance.postMeIECodeValidate(
            input,
            ValidatingUserManagerCallbacks(ValidationCallback(this, viewModel), PinFlowCallback(0, this))
        )
    }

    /**
     * The account and the analytics event are recorded before the screen check, so they happen
     * even when the screen is gone; the navigation below needs the screen.
     */
    fun handleLinkSuccess(user: AccountItem, sendEmail: Boolean?) {
        viewModel.account.value = user
        Analytics.logEvent(
            AnalyticsClickEvent.SPECIAL_GUEST_IE_LINK, AnalyticsAction.ACTION,
            status = EventStatus.IE_LINK_SUCCESS
        )
        emailRequested = sendEmail == true
        val fragment = b ?: return
        // REGISTER_FORM writes the account to the activity's FormViewModel, CHECKOUT to the
        // checkout step, and other modes add nothing here.
        when (mode) {
            InputSource.REGISTER_FORM ->
                ViewModelProvider(fragment.getBaseActivity())[FormViewModel::class.java].account.value = user
            InputSource.CHECKOUT -> {
                checkoutViewModel?.stepLive?.value = user
            }
            else -> {}
        }
        val res = if (emailRequested) {
            R.string.message_link_ie_send_email_true
        } else R.string.message_link_ie_send_email_false
        val fragmentManager = fragment.activity?.supportFragmentManager
        // The form leaves first: popped after the message's add, the pop took the message off again.
        fragment.parentFragmentManager.popBackStack()
        // The full-screen container depends on the host: CheckoutActivity uses its checkout
        // container, any other activity the base one.
        showFragment(
            fragmentManager,
            MessageFragment()
                .apply {
                    arguments = Bundle().apply {
                        putInt("com.cytatro.cytatro.views.fragments.TITLE_MESSAGE", R.string.message_title_link_ie)
                        putInt("com.cytatro.cytatro.views.fragments.MESSAGE", res)
                    }
                },
            if (fragment.activity is CheckoutActivity) R.id.container_checkout_activity_fullscreen else R.id.base_container_fullscreen,
            null,
            true
        )
    }
}
