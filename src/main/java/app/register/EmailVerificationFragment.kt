/*
 * Shows the email step of registration: it restores a non-blank email from this fragment's saved
 * state into the input, watches edits, and on the verify button asks the presenter to verify and
 * opens the mail verification dialog. Results posted under the input fragment's request key are
 * passed to the presenter. The presenter is built last in onViewCreated and torn down in
 * onDestroyView, so every call into it goes through a null check.
 */
package app.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.ui.ViewRef
import app.registration.EmailVerificationPresenter
import app.ui.views.ActivityDelegateFragment
import app.viewmodel2.ShowtimeViewModel
import com.cytatro.R
import kotlinx.coroutines.cancel
import profile.TextChangeWatcher

class EmailVerificationFragment : ActivityDelegateFragment(), ViewRef {

    @JvmField var binding: EmailVerificationPresenter? = null

    /**
     * Scoped to the activity, so the other registration fragments that use the same call share
     * this instance.
     */
    private val viewModel: ShowtimeViewModel by viewModels({ requireActivity() })

    /** The registration data the steps share, filled once the email is verified. */
    val registrationViewModel: ShowtimeViewModel
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_email_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered on the parent fragment manager; a result that arrives before
        // the presenter exists is dropped by the null-safe call.
        setFragmentResultListener("com.cytatro.InputFragment.REQUEST_KEY") { _, result ->
            binding?.onInputResult(result)
        }
        view.findViewById<AppCompatTextView>(R.id.text_mail_verification_login)?.apply {
            setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }
        val verificationEmail: AppCompatEditText =
            view.findViewById<AppCompatEditText>(R.id.input_mail_verification)
        val initialEmail: String? =
            savedInstanceState?.getString("com.cytatro.RegisterActivity.EMAIL_KEY")
        if (initialEmail != null && !initialEmail.isBlank()) {
            verificationEmail.setText(initialEmail)
        }
        verificationEmail.addTextChangedListener(TextChangeWatcher(this, 1))
        // One listener: a second one on the same button would replace the verification.
        view.findViewById<AppCompatButton>(R.id.button_mail_verification_verify).setOnClickListener {
            binding?.onVerifyClick()
            MailVerificationDialogFragment.newInstance()
                .show(parentFragmentManager, MailVerificationDialogFragment.REQUEST_KEY)
        }
        // Created after all listeners are set; until then a verify click still opens the dialog
        // but skips the presenter.
        binding = EmailVerificationPresenter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.let {
            // Stops the presenter's coroutines so none of them touch the destroyed view.
            it.scope.cancel()
            it.b = null
        }
        binding = null
    }
}
