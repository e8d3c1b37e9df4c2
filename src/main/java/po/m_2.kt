package po

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The view model of the email verification screen: [u0] holds its state, [v0] its one-off events.
 * Back dismisses the screen, the change-email button hands over to the caller, and resending asks
 * [sendCode] for a new code.
 */
class m_2(
    email: String,
    private val onChangeEmailClicked: () -> Unit,
    private val onDismissClicked: () -> Unit,
    private val sendCode: () -> Unit
) : ViewModel() {
    @JvmField
    val u0 = MutableStateFlow(o_2(email))

    @JvmField
    val v0 = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    fun onBack() {
        onDismissClicked()
    }

    fun onChangeEmailButtonClicked() {
        onChangeEmailClicked()
    }

    fun resendCode() {
        sendCode()
        u0.update { it.copy(didSendNewCode = true) }
    }

    fun onFocusRequested() {
        u0.update { it.copy(requestFocus = false) }
    }

    fun didShowCodeSentNotification() {
        u0.update { it.copy(didSendNewCode = false) }
    }

    fun onConsentShown() {
        u0.update { it.copy(consentShown = true) }
    }
}
