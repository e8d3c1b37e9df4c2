package app.screens

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.databinding.StepperFormBinding
import app.models.InputField

/**
 * On focus, fills an empty name field with the model's default text, then hides or validates like
 * mode 2 of EditTextFocusListener.
 */
class CardNumberFocusListener(
    val binding: StepperFormBinding,
    val editText: AppCompatEditText,
    val inputFragment: InputFragment,
    val inputModel: InputField
) : View.OnFocusChangeListener {

    /**
     * Called when the focus state of a view has changed.
     *
     * @param view     The view whose state has changed.
     * @param hasFocus The new focus state of `view`.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The prefill runs when any watched view gains focus, not only editText.
        if (hasFocus) {
            val nameInput = binding.inputName as AppCompatEditText
            val currentText = nameInput.text
            if (currentText.isNullOrBlank()) {
                // Prefill the empty field and move the cursor to its end.
                nameInput.setText(inputModel.defaultText)
                val newText: CharSequence? = nameInput.text
                if (newText != null) {
                    // Uses the text read back after setText, since input filters may have changed
                    // its length.
                    nameInput.setSelection(newText.length)
                }
            }
        }

        // Only focus gained by editText hides the error; any other change validates editText when
        // its text is not blank.
        if (view == editText && hasFocus) {
            inputFragment.hideSecondaryError()
            return
        }
        val text = editText.text
        if (!text.isNullOrBlank()) {
            inputFragment.presenter?.validateAndShowErrors()
        }
    }

}
