/*
 * Runs when the email verification request succeeds. It copies the response fields into the shared
 * ShowtimeViewModel, hides loading, and moves on. The flag taken from hasLoyaltyAccount decides
 * the next step. When it is set, a dialog is shown whose listener is a TypedDispatcher on the
 * fragment. Otherwise UserRegistrationFragment is added on top with a right-to-left transition. If
 * b is null, the response is ignored.
 */
package app.registration

import app.capture.internal.TypedDispatcher
import app.cinema.model.DialogViewModel
import app.cinema.model.GenderMapper
import app.billing.addFragment
import app.register.EmailVerificationFragment
import app.register.UserRegistrationFragment
import app.ui.util.TransitionType
import app.viewmodel2.ShowtimeViewModel
import com.cytatro.R
import com.teldarex.trinum.trinumdal.responses.PostVerifyEmailResponse
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Success handler for email verification response.
 * Fills viewModel fields from the verification response and navigates appropriately.
 */
class EmailVerificationSuccessCallback(
    val presenter: EmailVerificationPresenter,
    val viewModel: ShowtimeViewModel
) : (PostVerifyEmailResponse) -> Unit {

    override fun invoke(response: PostVerifyEmailResponse) {
        val fragment = presenter.b as EmailVerificationFragment?
        if (fragment != null) {
            // A response without a token throws before any field is set, so the view model is
            // never left half filled.
            val token = response.token
                ?: throw IllegalStateException("Missing PostVerifyEmailResponse.token field.")
            viewModel.priceLabel = token
            viewModel.sessionId = presenter.email.value
            viewModel.movieTitle = response.firstName
            viewModel.movieDate = response.mLastName
            viewModel.language = response.fLastName
            viewModel.rating = response.phone

            // Only keep a birthdate that parses as dd/MM/yyyy.
            val rawBirthdate = response.birthdate
            var birthdate: String? = rawBirthdate
            if (rawBirthdate != null && !rawBirthdate.isBlank()) {
                // For example, 05/11/1990 is kept as given, while 1990-11-05 fails to parse and
                // becomes null, as do null and blank values. The format is lenient by default, so
                // 31/02/2020 also passes. The parsed date is only checked, never stored.
                val parsed = runCatching {
                    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(rawBirthdate)
                }
                if (parsed.isFailure) {
                    birthdate = null
                }
            } else {
                birthdate = null
            }
            viewModel.selectedDate = birthdate

            val gender = response.gender
            if (gender != null) {
                // An unknown gender key leaves selectedDay unchanged rather than clearing it.
                val value = GenderMapper.fromKey(gender)
                if (value != null) {
                    viewModel.selectedDay = value
                }
            }
            viewModel.hasError = response.hasLoyaltyAccount == true
            viewModel.currentLevel = response.currentLevel

            fragment.hideLoading()

            if (viewModel.hasError) {
                fragment.showDialog(
                    DialogViewModel(
                        emojiID = R.string.email_verification_emoji_ie_found,
                        titleID = R.string.email_verification_ie_found_title,
                        messageID = R.string.email_verification_ie_found_message,
                        buttonMainID = R.string.continue_text,
                        dialogListener = TypedDispatcher(fragment, 26)
                    ), true
                )
            } else {
                fragment.parentFragmentManager.addFragment(
                    UserRegistrationFragment(),
                    transitionType = TransitionType.RIGHT_TO_LEFT,
                    addToBackStack = true
                )
            }
        }
    }
}
