package po

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A reference to one of [EmailVerificationViewModel]'s callbacks, bound to its view model: kind 4 onBack, 5
 * onChangeEmailButtonClicked, 6 resendCode, 7 onFocusRequested, 8 didShowCodeSentNotification, 9
 * onConsentShown.
 */
class h_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any?, zt.e_2 {
    override fun invoke(): Any {
        val viewModel = boundReceiver as EmailVerificationViewModel
        when (kind) {
            4 -> viewModel.onBack()
            5 -> viewModel.onChangeEmailButtonClicked()
            6 -> viewModel.resendCode()
            7 -> viewModel.onFocusRequested()
            8 -> viewModel.didShowCodeSentNotification()
            9 -> viewModel.onConsentShown()
        }
        return Unit
    }
}
