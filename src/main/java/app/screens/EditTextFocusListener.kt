/*
 * Focus listener for one field of an InputFragment form, with three variants chosen by mode.
 * Gaining focus hides an error on the fragment; losing it asks the presenter to validate, but only
 * when the field holds non-blank text, so leaving an untouched field triggers no validation.
 */
package app.screens

import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * Reacts to focus changes of a form field; [mode] selects the variant.
 */
class EditTextFocusListener : View.OnFocusChangeListener {

    val mode: Int
    val editText: AppCompatEditText
    val inputFragment: InputFragment

    constructor(editText: AppCompatEditText, inputFragment: InputFragment, mode: Int) {
        this.mode = mode
        this.editText = editText
        this.inputFragment = inputFragment
    }

    /**
     * Shorthand for mode 1, with the arguments in the other order.
     */
    constructor(inputFragment: InputFragment, editText: AppCompatEditText) {
        this.mode = 1
        this.inputFragment = inputFragment
        this.editText = editText
    }

    /**
     * Called when the focus state of a view has changed.
     *
     * @param view     The view whose state has changed.
     * @param hasFocus The new focus state of `view`.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                // Mode 0 reacts only to the field's own focus events and hides the text error
                // rather than the secondary one.
                if (view == editText) {
                    if (hasFocus) {
                        inputFragment.hideTextError()
                    } else {
                        val text = editText.text
                        if (!text.isNullOrBlank()) {
                            inputFragment.presenter?.validateAndShowErrors()
                        }
                    }
                }
            }
            1 -> {
                // Mode 1 ignores which view changed, so events from any view it is attached to
                // count.
                if (hasFocus) {
                    inputFragment.hideSecondaryError()
                } else {
                    val text = editText.text
                    if (!text.isNullOrBlank()) {
                        inputFragment.presenter?.validateAndShowErrors()
                    }
                }
            }
            else -> {
                // Here a focus gain on some other view also leads to validation; for example, when
                // attached to a second view, that view gaining focus validates this field.
                if (view == editText && hasFocus) {
                    inputFragment.hideSecondaryError()
                } else {
                    val text = editText.text
                    if (!text.isNullOrBlank()) {
                        inputFragment.presenter?.validateAndShowErrors()
                    }
                }
            }
        }
    }

}
