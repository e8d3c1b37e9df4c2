package po

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Makes the email verification screen's view model for [linkAccount]: the change-email button and dismissal
 * hand over to the caller's callbacks. Sending a new code is the payment SDK's account service's work
 * ([component]'s), which is not rebuilt, so resending sends nothing here.
 */
class EmailVerificationViewModelFactory(
    private val component: Any,
    private val linkAccount: co.j_2,
    private val isDialog: Boolean,
    private val onChangeEmailClicked: () -> Any?,
    private val onDismissClicked: () -> Any?,
    private val dismissWithResult: (Any?) -> Any?
) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel =
        EmailVerificationViewModel(linkAccount.email, { onChangeEmailClicked.invoke() }, { onDismissClicked.invoke() }, {})
}
