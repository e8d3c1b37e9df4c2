/*
 * Drives the email verification screen, with the email held in LiveData. onVerifyClick validates
 * the email, and if no token is held it first fetches a captcha token through TokenProvider.
 * submitVerification then posts the email, token and auth pin to UserManager. Results return
 * through EmailVerificationSuccessCallback and EmailErrorOrScreenCallback, and a new token arrives
 * in onTokenSubmitted, which submits right away. token and authPin are shared with the error
 * callback, which clears authPin on every error and clears token in some cases.
 */
package app.registration

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.ScreenPresenter
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.cinema.ui.CallbackDispatcher
import app.cinema.ui.FunctionObserver
import app.register.EmailVerificationFragment
import app.security.TokenProvider
import app.user.RequestTokenTask
import app.user.UserManagerResultHandler
import app.user.tokenErrorMessage
import app.validation.isValidEmail
import com.cytatro.R
import com.teldarex.trinum.trinumdal.input.PostVerifyEmailInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import verification.CaptchaFailure
import verification.CaptchaHost

class EmailVerificationPresenter(view: EmailVerificationFragment) : ScreenPresenter<Any>(view, 3), CaptchaHost {
    var authPin: String? = null
    var token: String? = null
    val email = MutableLiveData<String>()
    /**
     * The scope uses the Main dispatcher with a SupervisorJob, so one failing child does not
     * cancel the others launched here.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val tokenProvider: TokenProvider

    init {
        val application = view.requireActivity().application
        // The presenter is the CaptchaHost, so results arrive in onTokenSubmitted or showError.
        tokenProvider = TokenProvider(application, scope, this)
        // The email observer is bound to the fragment's view lifecycle, and it is registered only
        // when b is non-null at construction.
        val fragment = b as EmailVerificationFragment?
        if (fragment != null) {
            val owner = fragment.viewLifecycleOwner
            val callback = CallbackDispatcher(this, 19)
            email.observe(owner, FunctionObserver(16, callback))
        }
    }

    fun submitVerification() {
        val fragment = b as EmailVerificationFragment?
        if (fragment != null) {
            val viewModel = fragment.registrationViewModel
            (b as EmailVerificationFragment?)?.showLoading(null)

            // token and authPin may be null here, and the request carries whatever the last token
            // fetch and input result left.
            val request = PostVerifyEmailInputModel(email.value, token, authPin)
            val onSuccess = EmailVerificationSuccessCallback(this, viewModel)
            val onError = EmailErrorOrScreenCallback(this)
            UserManager.instance.postVerifyEmail(request, UserManagerResultHandler(onSuccess, onError))
        }
    }

    fun onVerifyClick() {
        val inputText = email.value

        if (inputText != null && inputText.isValidEmail()) {
            // Without a token yet, fetch one first; the listener callback submits afterwards.
            if (token == null) {
                (b as EmailVerificationFragment?)?.showLoading(null)
                // Loading stays visible across the token request, and onTokenSubmitted or
                // showError ends it.
                val provider = tokenProvider
                // RequestTokenTask runs on the IO dispatcher inside the provider's own scope.
                provider.scope.launch(Dispatchers.IO, block = RequestTokenTask(provider, null))
                return
            }
            submitVerification()
            return
        }
        val fragment = b as EmailVerificationFragment?
        if (fragment != null) {
            // A missing or invalid email disables the verify button instead of submitting.
            fragment.requireView().findViewById<AppCompatButton>(R.id.button_mail_verification_verify).isEnabled = false
        }
    }

    // The auth pin the server asked for comes back from the input screen; the verification is
    // then sent again with it.
    fun onInputResult(result: Bundle) {
        authPin = result.getString("com.cytatro.InputFragment.RESULT_KEY")
        submitVerification()
    }

    override fun onTokenSubmitted(token: String) {
        this.token = token
        submitVerification()
    }

    override fun showError(error: CaptchaFailure) {
        (b as EmailVerificationFragment?)?.hideLoading()
        val fragment = b as EmailVerificationFragment?
        if (fragment != null) {
            // tokenErrorMessage maps the failure to a string resource id, which is resolved here
            // against the fragment.
            val message = fragment.getString(tokenErrorMessage(error))
            fragment.showErrorMessage(message)
        }
    }
}
