/*
 * Acts as one of two callbacks, chosen by the constructor. The EmailVerificationPresenter
 * constructor sets selector 0, which handles a verification error. The LegacyPlatformTextInputNode
 * constructor sets selector 1, which handles a TransformMatrix. selector and target are fixed at
 * construction, and invoke casts o and target to the types its branch expects, so a mismatched
 * argument throws ClassCastException. Every branch returns Unit.
 */
package app.registration

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.cinema.model.DialogViewModel
import app.billing.replaceFragment
import app.profile.Dismisslistener
import app.register.EmailVerificationFragment
import app.screens.InputFragment
import app.ui.util.TransitionType
import com.cytatro.R
import com.teldarex.trinum.trinumdal.service.TrinumError
import graphics.TransformMatrix
import layout.Coordinates
import textinput.LegacyPlatformTextInputNode

/**
 * Either handles email verification service errors (auth pin dialog for "auth-pin-required",
 * duplicate email dialog for "duplicated-email", generic error otherwise), or maps a text input
 * node's coordinates to screen space.
 */
class EmailErrorOrScreenCallback : (Any?) -> Any? {
    val selector: Int
    val target: Any

    constructor(presenter: EmailVerificationPresenter) {
        selector = 0
        target = presenter
    }

    constructor(node: LegacyPlatformTextInputNode) {
        selector = 1
        target = node
    }

    override fun invoke(o: Any?): Any? {
        when (selector) {
            0 -> {
                val error = o as TrinumError
                val presenter = target as EmailVerificationPresenter
                // The auth pin is cleared on every error, so the next submitVerification sends
                // none unless a new one is set first.
                presenter.authPin = null
                val fragment = presenter.b as EmailVerificationFragment?
                if (fragment != null) {
                    fragment.hideLoading()
                    val errorCode = error.errorCode
                    if (errorCode == "auth-pin-required") {
                        val errorMsgContent = error.message
                        val container = fragment.parentFragmentManager
                        // The input screen is opened to ask for an auth pin, and its arguments
                        // record the input type and the screen that opened it.
                        val loginFragment: Fragment = InputFragment()
                        loginFragment.arguments = bundleOf(
                            Pair("com.cytatro.cytatro.INPUT_TYPE", "AUTH_PIN"),
                            Pair("com.cytatro.InputFragment.OPEN_FROM_KEY", "LOGIN")
                        )
                        container.replaceFragment(
                            loginFragment,
                            R.id.container_register_without_title,
                            TransitionType.BOTTON_TO_TOP,
                            true
                        )
                        // The dialog is shown after the replace, with the server's message as its
                        // text.
                        fragment.showDialog(
                            DialogViewModel(
                                titleID = R.string.message_error_title,
                                message = errorMsgContent,
                                buttonMainID = R.string.accept_text,
                                dialogListener = Dismisslistener()
                            ),
                            true
                        )
                    } else if (errorCode == "duplicated-email") {
                        // Unlike the auth-pin case, this case and the generic case drop the token,
                        // so the next onVerifyClick fetches a new one before submitting.
                        presenter.token = null
                        fragment.showDialog(
                            DialogViewModel(
                                emojiID = R.string.email_verification_duplicated_emoji,
                                titleID = R.string.email_verification_duplicated_title,
                                messageID = R.string.email_verification_duplicated_message,
                                buttonMainID = R.string.continue_text,
                                dialogListener = Dismisslistener()
                            ),
                            true
                        )
                    } else {
                        presenter.token = null
                        // Any other error code, including a null one, goes to the fragment's
                        // generic error display.
                        fragment.showActivityError(error)
                    }
                }
                return Unit
            }
            else -> {
                val values = (o as TransformMatrix).values
                // Nothing is transformed when there are no Coordinates or when they are detached.
                val value = (target as LegacyPlatformTextInputNode).y0.value as Coordinates?
                if (value != null) {
                    val attached = if (value.isAttached()) value else null
                    attached?.transformToScreen(values)
                }
                return Unit
            }
        }
    }
}
