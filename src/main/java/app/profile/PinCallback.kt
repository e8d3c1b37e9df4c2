package app.profile

import androidx.core.os.bundleOf
import app.billing.replaceFragment
import app.cinema.model.AccountItem
import app.cinema.model.DialogViewModel
import app.cinema.ui.PinVerificationPresenter
import app.screens.InputFragment
import app.ui.util.TransitionType
import app.viewmodel2.FormViewModel
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.teldarex.trinum.trinumdal.service.TrinumError
import profile.NipGenerationFragment

/**
 * Callbacks of [PinVerificationPresenter]:
 *   - case 0: checks the NIP length and enables or disables the button
 *   - case 1: NIP generated successfully, shows the success dialog
 *   - otherwise: NIP generation error, handles auth-pin-required or shows the error
 */
class PinCallback(
    val host: PinVerificationPresenter,
    val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // The kind chosen at construction fixes the type of p1: a String for 0, an AccountItem for
        // 1 and a TrinumError otherwise. Any other type throws ClassCastException.
        when (kind) {
            0 -> {
                // enable the button only for a valid NIP length
                p1 as String
                // The check reads the NIP from the presenter's FormViewModel, not from p1. A null NIP
                // is checked as the empty string.
                val nip = (host.state as FormViewModel).nip.value ?: ""
                if (PinVerificationPresenter.isValidNipLength(nip)) {
                    (host.b as NipGenerationFragment?)?.binding?.firstView?.isEnabled = true
                } else {
                    (host.b as NipGenerationFragment?)?.binding?.firstView?.isEnabled = false
                }
            }
            1 -> {
                // NIP generated successfully
                p1 as AccountItem
                (host.b as NipGenerationFragment?)?.hideLoading()
                val baseView = host.b as NipGenerationFragment?
                baseView?.showDialog(
                    DialogViewModel(
                        titleID = R.string.notice,
                        messageID = R.string.nip_generation_success,
                        buttonMainID = R.string.ok_text,
                        dialogListener = DialogDismissListener(baseView),
                    ),
                    false,
                )
            }
            else -> {
                // NIP generation error
                val error = p1 as TrinumError
                // The auth PIN (extra) is cleared before the view null-check, so it is reset even when
                // the fragment is gone.
                host.extra = null
                (host.b as NipGenerationFragment?)?.run {
                    if (error.errorCode == "auth-pin-required") {
                        hideLoading()
                        // This throws NullPointerException when the error has no message, after
                        // loading is already hidden.
                        val message = error.message!!
                        activity?.supportFragmentManager?.let { fm ->
                            val inputFragment = InputFragment()
                            inputFragment.arguments = bundleOf(
                                "com.cytatro.cytatro.INPUT_TYPE" to "AUTH_PIN",
                                "com.cytatro.InputFragment.OPEN_FROM_KEY" to "NIP",
                            )
                            // The input screen goes into R.id.container outside MainActivity and
                            // into R.id.container_without_navbar inside it. With no activity the
                            // screen is not opened.
                            replaceFragment(
                                fm,
                                inputFragment,
                                R.id.container.takeIf { activity !is MainActivity } ?: R.id.container_without_navbar,
                                TransitionType.BOTTON_TO_TOP,
                                addToBackStack = true,
                            )
                        }
                        // The error dialog is shown whether or not the input screen was opened.
                        showDialog(DialogViewModel(
                            titleID = R.string.message_error_title,
                            message = message,
                            buttonMainID = R.string.accept_text,
                            dialogListener = Dismisslistener(),
                        ), true)
                    } else {
                        showActivityError(error)
                    }
                }
            }
        }
    }
}
