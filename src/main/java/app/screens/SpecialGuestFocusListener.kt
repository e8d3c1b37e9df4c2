/*
 * Handles focus changes for one special-guest code field: mode 0 for the link code, any other mode
 * for the Ie code. On focus it normalizes a blank field and hides the fragment's overlay; on
 * losing focus a non-blank value goes to the presenter for validation.
 */
package app.screens

import android.view.View
import androidx.appcompat.widget.AppCompatEditText

class SpecialGuestFocusListener(private val specialGuestFragment: SpecialGuestFragment,
                             private val editText: AppCompatEditText,
                             private val mode: Int
)  :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                // Any view using this listener that gains focus, while the fragment's binding
                // exists, turns blank or whitespace-only text into an empty string with the cursor
                // at its end.
                if (hasFocus && specialGuestFragment.binding != null) {
                    if (editText.text.isNullOrBlank()) {
                        editText.setText("")
                        editText.text?.let { editText.setSelection(it.length) }
                    }
                }

                if (v == editText) {
                    if (hasFocus) {
                        specialGuestFragment.hideOverlay()
                    } else {
                        if (!editText.text.isNullOrBlank()) {
                            specialGuestFragment.presenter?.validateLinkCode()
                        }
                    }
                }
            }
            else -> {
                // Same as mode 0, except a blank field is prefilled with "2" and the cursor placed
                // after it, e.g. "  " becomes "2" with selection 1.
                if (hasFocus && specialGuestFragment.binding != null) {
                    if (editText.text.isNullOrBlank()) {
                        editText.setText("2")
                        editText.text?.let { editText.setSelection(it.length) }
                    }
                }

                if (v == editText) {
                    if (hasFocus) {
                        specialGuestFragment.hideOverlay()
                    } else {
                        if (!editText.text.isNullOrBlank()) {
                            specialGuestFragment.presenter?.validateIeCode()
                        }
                    }
                }
            }
        }
    }
}
