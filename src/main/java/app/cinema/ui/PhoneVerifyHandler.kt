/*
 * Handles the result of a phone verification for the input screen. On success with a PROFILE
 * source, it marks the activity's FormViewModel account as verified with the new phone. It then
 * either shows the server message in a dialog or closes the input, and any other source throws
 * IllegalStateException. On failure, an auth-pin-required error with a terms link opens
 * PhoneValidationDialogFragment, and any other error is shown on the activity.
 */
package app.cinema.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.actions.ActionLambda
import app.models.InputSource
import app.utils.LiveDataUtils
import app.screens.PhoneValidationDialogFragment
import app.screens.InputFragment as PhoneValidationFragment
import app.cinema.model.AccountItem
import app.cinema.model.DialogViewModel
import app.viewmodel2.FormViewModel
import com.cytatro.R
import com.teldarex.trinum.trinumdal.responses.PostVerifyPhoneResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

class PhoneVerifyHandler(
    val presenter: PinVerificationPresenter,
    val phone: String,
    val actionId: Int,
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (actionId) {
            0 -> {
                val saved = response as PostVerifyPhoneResponse
                (presenter.b as PhoneValidationFragment?)?.apply {
                    hideLoading()
                    // presenter.extra must be an InputSource, or the cast throws
                    // ClassCastException.
                    when (val source = this@PhoneVerifyHandler.presenter.extra as InputSource) {
                        InputSource.PROFILE -> {
                            // The model is looked up on the hosting activity, so it is the
                            // instance the profile screen shares.
                            val user = ViewModelProvider(getBaseActivity())[FormViewModel::class.java].account
                            // The user held by the activity's FormViewModel is changed in place
                            // with the phone just verified, then its observers are told.
                            (user.value as AccountItem?)?.reference = phone
                            (user.value as AccountItem?)?.verified = true
                            // Setting fields on the held object emits nothing through LiveData by
                            // itself, hence the explicit notification.
                            LiveDataUtils.notifyChanged(user)
                            // With a server message a dialog shows it and its button closes the
                            // input; without one the input closes at once.
                            saved.message?.let {
                                showDialog(
                                    DialogViewModel(
                                        message = it,
                                        buttonMainID = R.string.accept_text,
                                        dialogListener = ActionLambda(this, 22),
                                    ),
                                    false
                                )
                            } ?: closeInput()
                        }

                        else -> error("Phone validation is not implemented in ${source.name}")
                    }
                }
            }

            else -> {
                val error = response as TrinumError
                (presenter.b as PhoneValidationFragment?)?.run {
                    hideLoading()
                    val termsLink = error.termsLink
                    // A null or blank terms link sends even an auth-pin-required error to
                    // showActivityError.
                    val hasTerms = error.errorCode == "auth-pin-required" && !termsLink.isNullOrBlank()
                    when {
                        // When the child manager has already saved its state, nothing is shown,
                        // not even the error, because the else branch is not taken. Showing a
                        // dialog at that point would throw IllegalStateException on commit.
                        hasTerms -> if (!childFragmentManager.isStateSaved) {
                            PhoneValidationDialogFragment()
                                .apply {
                                    arguments = bundleOf(
                                        "com.cytatro.PhoneValidationFragment.PHONE" to phone,
                                        "com.cytatro.PhoneValidationFragment.TERMS_LINK" to termsLink,
                                        "com.cytatro.PhoneValidationFragment.REQUEST_KEY" to "com.cytatro.InputFragment.PHONE_VALIDATION_REQUEST_KEY",
                                    )
                                }
                                .show(childFragmentManager, null)
                        }
                        else -> showActivityError(error)
                    }
                }
            }
        }
    }
}
