/*
 * Checks a login text field when it loses focus and hides its error text when it gains focus; kind
 * 0 treats the field as email and any other kind as password. A check runs only when the event
 * comes from the handler's own field and that field's text is non-blank. It reads the value as
 * email or password from the fragment reached through the presenter's b, not from the field. After
 * each such check the presenter refreshes the login button.
 */
package app.screens

import android.text.Editable
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.validation.FieldValidator

class FocusChangeHandler(val textField: AppCompatEditText, val fragment: LoginFragment, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // Focus events from any other view this listener is attached to are ignored.
                if (v == textField) {
                    if (hasFocus) {
                        fragment.binding?.emailErrorText?.visibility = View.GONE
                    } else {
                        val text: Editable? = textField.text
                        if (text != null && !text.isBlank()) {
                            val presenter = fragment.mPresenter
                            (presenter.b as LoginFragment?)?.apply {
                                val emailText = email
                                // The error shows only for a non-blank email that isValidEmail
                                // rejects; a blank email always hides it.
                                if (!FieldValidator.isValidEmail(emailText) && !emailText.isBlank()) {
                                    binding?.emailErrorText?.visibility = View.VISIBLE
                                } else {
                                    binding?.emailErrorText?.visibility = View.GONE
                                }
                                // Called whether or not the email passed, so the button is
                                // refreshed after every blur that left text in the field.
                                presenter.updateLoginButton()
                            }
                        }
                    }
                }
            }

            else -> {
                if (v == textField) {
                    if (hasFocus) {
                        fragment.binding?.passwordErrorText?.visibility = View.GONE
                    } else {
                        val text: Editable? = textField.text

                        if (text != null && !text.isBlank()) {
                            val presenter = fragment.mPresenter
                            (presenter.b as LoginFragment?)?.apply {
                                // This branch only ever hides the password error; when
                                // isValidPassword rejects a non-blank password, the error keeps
                                // whatever visibility it already had.
                                if (FieldValidator.isValidPassword(password) || password.isBlank()) {
                                    binding?.passwordErrorText?.visibility = View.GONE
                                }
                                presenter.updateLoginButton()
                            }
                        }
                    }
                }
            }
        }
    }
}
