/*
 * Handles four clicks on the registration form, picked by action: 0 validates every field and
 * submits, 1 opens the birthday picker, 2 pushes the loop benefit options sheet, and any other
 * value pushes a loop card input screen. Validation reads the registration data of the presenter's
 * fragment, sets one error label per check, and submits only when every check passes. A selection
 * with a price above zero goes to the payment intent request and the rest go to plain
 * registration. Both show loading first.
 */
package app.register

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import app.billing.addFragment
import app.registration.PresenterCallback
import app.registration.UserManagerListener
import app.screens.InputFragment
import app.ui.util.TransitionType
import app.user.UserManagerRegisterCallbacks
import app.utils.resetErrors
import app.validation.isValidPassword
import app.viewutil.visibleIf
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.UserManager

class RegisterClickListener(private val fragment: UserRegistrationFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                // Earlier error state is reset before any of the checks run.
                fragment.resetErrors()
                val presenter = fragment.presenter ?: return
                // Values come from the fragment that the presenter holds, not the click's
                // fragment; if the presenter or that fragment is missing, the click does nothing.
                val registrationFragment = (presenter.b as UserRegistrationFragment?) ?: return
                val registrationData = registrationFragment.registrationData
                // Each blank check flags a null, empty or whitespace-only value, so "  " shows the
                // first name error just as null does.
                val isFirstNameEmpty =
                    registrationData.movieTitle.isNullOrBlank()
                (presenter.b as UserRegistrationFragment?)?.view?.findViewById<AppCompatTextView?>(R.id.text_register_user_first_name_error)?.visibleIf(isFirstNameEmpty)

                val isMLastNameEmpty =  registrationData.movieDate.isNullOrBlank()
                (presenter.b as UserRegistrationFragment?)?.view?.findViewById<AppCompatTextView?>(R.id.text_register_user_m_last_name_error)?.visibleIf(isMLastNameEmpty)

                val isFLastNameEmpty =  registrationData.language.isNullOrBlank()
                (presenter.b as UserRegistrationFragment?)?.view?.findViewById<AppCompatTextView?>(R.id.text_register_user_f_last_name_error)?.visibleIf(isFLastNameEmpty)

                val isPhoneEmpty = registrationData.rating.isNullOrBlank()
                (presenter.b as UserRegistrationFragment?)?.view?.findViewById<AppCompatTextView?>(R.id.text_register_user_phone_error)?.visibleIf(isPhoneEmpty)

                val isBirthdateEmpty =  registrationData.selectedDate.isNullOrBlank()
                (presenter.b as UserRegistrationFragment?)?.view?.findViewById<AppCompatTextView?>(R.id.text_register_user_error_birthdate)?.visibleIf(isBirthdateEmpty)

                // Only null fails this check; any set value passes.
                val invalidSex = (registrationData.selectedDay == null)
                (presenter.b as UserRegistrationFragment?)?.view?.findViewById<AppCompatTextView?>(R.id.text_register_user_genre_error)?.visibleIf(invalidSex)

                // A missing password counts as invalid
                val hasPasswordError = registrationData.screenType?.isValidPassword() != true
                (presenter.b as UserRegistrationFragment?)?.view?.findViewById<AppCompatTextView?>(R.id.text_register_user_password_1_error)?.visibleIf(hasPasswordError)

                // Two nulls count as matching here, but the password check above still fails for a
                // null password.
                val passwordMismatch =  (registrationData.subtitleLanguage != registrationData.screenType)
                (presenter.b as UserRegistrationFragment?)?.view?.findViewById<AppCompatTextView?>(R.id.text_register_user_password_2_error)?.visibleIf(
                    passwordMismatch
                )
                // The option check runs only when hasError is false, and it fails only when
                // selectedCinemaId and seatMap are both null or empty; for example, an empty id
                // with a non-empty seatMap passes.
                var invalidOptionsError = false
                if (!registrationData.hasError) {
                    invalidOptionsError =
                        !(!registrationData.selectedCinemaId.isNullOrEmpty() || !registrationData.seatMap.isNullOrEmpty())
                }
                (presenter.b as UserRegistrationFragment?)?.view?.findViewById<AppCompatTextView?>(R.id.text_register_cytatro_loop_error)?.visibleIf(invalidOptionsError)
                // The terms flag is set by CheckedChangeListener kind 0, and it shows this error
                // only when it is false.
                val acceptNotTerms = registrationData.isLoading == false
                (presenter.b as UserRegistrationFragment?)?.view?.findViewById<AppCompatTextView?>(R.id.text_register_user_terms_error)?.visibleIf(acceptNotTerms)
                // Every label has already been updated, so all failing fields show at once rather
                // than only the first.
                val shouldRegister = (isFirstNameEmpty == false && isMLastNameEmpty == false && isFLastNameEmpty == false && isPhoneEmpty == false && isBirthdateEmpty == false && invalidSex == false && hasPasswordError == false && passwordMismatch == false && invalidOptionsError == false && registrationData.isLoading)
                if (shouldRegister) {
                    val selectedCinema = registrationFragment.registrationData.selectedCinema
                    // A paid selection goes through the payment intent first
                    if (selectedCinema != null && selectedCinema.price > 0) {
                        (presenter.b as UserRegistrationFragment?)?.showLoading()
                        val registerInput = presenter.buildRegisterInput()
                            ?: return
                        UserManager.instance.postRegisterStripeCreatePaymentIntent(registerInput, UserManagerListener(presenter))
                    } else {
                        (presenter.b as UserRegistrationFragment?)?.showLoading()
                        val registerInput = presenter.buildRegisterInput()
                            ?: return
                        // Plain registration passes two PresenterCallback objects, kinds 0 and 1,
                        // inside the register callbacks.
                        UserManager.instance.postRegister(registerInput, UserManagerRegisterCallbacks(PresenterCallback(presenter, 0), PresenterCallback(presenter, 1)))

                    }
                }
            }

            1 -> {
                fragment.presenter?.showBirthdayPicker()
            }

            2 -> {
                // The sheet is added to the back stack, so back dismisses it, and the flag marks
                // these as non-child sign-up options.
                fragment.parentFragmentManager.addFragment(
                    fragment = LoopRegisterOptionsFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("areChildSignUpOptions", false)
                        }
                    },
                    containerId = R.id.container_loop_benefits,
                    transitionType = TransitionType.BOTTON_TO_TOP,
                    addToBackStack = true
                )
            }

            else -> {
                // The bundle asks InputFragment for a loop card input and records the register
                // form as its opener.
                fragment.parentFragmentManager.addFragment(
                    fragment = InputFragment().apply {
                        arguments = bundleOf(
                            "com.cytatro.cytatro.INPUT_TYPE" to "LOOP_CARD",
                            "com.cytatro.InputFragment.OPEN_FROM_KEY" to "REGISTER_FORM"
                        )
                    },
                    containerId = R.id.container_register_without_title,
                    transitionType = TransitionType.BOTTON_TO_TOP,
                    addToBackStack = true
                )
            }
        }
    }
}
