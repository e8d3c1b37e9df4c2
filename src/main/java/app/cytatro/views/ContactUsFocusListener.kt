/*
 * Validates contact form fields as they lose focus, with the branch chosen by the constructor's
 * mode. Focus events for any view other than the given text field are ignored. Gaining focus hides
 * one layout from the activity binding, or in mode 2 clears the error. Losing focus shows or
 * clears the activity's error through the presenter's view reference. In mode 1, and in any mode
 * above 3, the check is skipped when the field itself is blank, so an empty field keeps whatever
 * error state it already had.
 */
package app.cytatro.views

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.viewutil.ViewVisibility.setVisible
import com.cytatro.cytatro.views.activities.ContactUsActivity

class ContactUsFocusListener(private val text : AppCompatEditText, private val activity : ContactUsActivity, private val mode: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view : View?, isFocused : Boolean) {
        when(mode) {
            0 -> {
                if(view == text) {
                    if(isFocused) {
                        setVisible(activity.binding.nameLayout, false)
                    } else {
                        activity.presenter?.run {
                            // The view model's email value decides the outcome: non-blank text
                            // clears the error, and null or blank text shows it.
                            when(viewModel.email.value.isNullOrBlank()) {
                                // viewRef is cast to a nullable ContactUsActivity, so a null
                                // reference skips the call instead of throwing.
                                false -> (viewRef as ContactUsActivity?)?.clearError()
                                else -> (viewRef as ContactUsActivity?)?.showError()
                            }
                        }
                    }
                }
            }

            1 -> {
                if(view == text) {
                    if(isFocused) {
                        setVisible(activity.binding.cardNumberLayout, false)
                    } else {
                        // Blank text here, including null, ends the check without touching the
                        // error.
                        when(text.text.isNullOrBlank()) {
                            false -> {
                                activity.presenter?.run {
                                    // The card number passes when blank or exactly 16 characters, so
                                    // "1234567890123456" clears the error and 15 characters shows
                                    // it.
                                    when(viewModel.company.value.isNullOrBlank() || viewModel.company.value?.length == 16) {
                                        true -> (viewRef as ContactUsActivity?)?.clearError()
                                        else -> (viewRef as ContactUsActivity?)?.showError()
                                    }
                                }
                            }
                            true -> {}
                        }
                    }
                }
            }

            2 -> {
                if(view == text) {
                    if(isFocused) {
                        // Mode 2 hides no layout; focusing the field only removes any error shown.
                        activity.clearError()
                    } else {
                        activity.presenter?.run {
                            when(viewModel.email.value.isNullOrBlank()) {
                                false -> (viewRef as ContactUsActivity?)?.clearError()
                                else -> (viewRef as ContactUsActivity?)?.showError()
                            }
                        }
                    }
                }
            }

            3 -> {
                if(view == text) {
                    if(isFocused) {
                        setVisible(activity.binding.emailLayout, false)
                    } else {
                        activity.presenter?.run {
                            when(viewModel.email.value.isNullOrBlank()) {
                                false -> (viewRef as ContactUsActivity?)?.clearError()
                                else -> (viewRef as ContactUsActivity?)?.showError()
                            }
                        }
                    }
                }
            }

            else -> {
                if(view == text) {
                    if(isFocused) {
                        setVisible(activity.binding.phoneLayout, false)
                    } else {
                        // As in mode 1, a blank field leaves the error untouched; otherwise the
                        // email value decides it.
                        when(text.text.isNullOrBlank()) {
                            false -> {
                                activity.presenter?.run {
                                    when(viewModel.email.value.isNullOrBlank()) {
                                        false -> (viewRef as ContactUsActivity?)?.clearError()
                                        else -> (viewRef as ContactUsActivity?)?.showError()
                                    }
                                }
                            }
                            true -> {}
                        }
                    }
                }
            }
        }
    }
}
