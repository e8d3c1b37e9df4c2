package po

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The view model of the email verification screen: [state] holds its state, [events] its one-off events.
 * Back dismisses the screen, the change-email button hands over to the caller, and resending asks
 * [sendCode] for a new code.
 */
class EmailVerificationViewModel(
    email: String,
    private val onChangeEmailClicked: () -> Unit,
    private val onDismissClicked: () -> Unit,
    private val sendCode: () -> Unit
) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(EmailVerificationState(email))

    @JvmField
    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    fun onBack() {
        onDismissClicked()
    }

    fun onChangeEmailButtonClicked() {
        onChangeEmailClicked()
    }

    fun resendCode() {
        sendCode()
        state.update { it.copy(didSendNewCode = true) }
    }

    fun onFocusRequested() {
        state.update { it.copy(requestFocus = false) }
    }

    fun didShowCodeSentNotification() {
        state.update { it.copy(didSendNewCode = false) }
    }

    fun onConsentShown() {
        state.update { it.copy(consentShown = true) }
    }
}
