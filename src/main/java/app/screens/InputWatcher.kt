/*
 * `kind` 0 makes onTextChanged copy the text of `inputName` into the view model's `linkCode`. Any
 * other kind copies `inputExtra` into `code`. The other TextWatcher callbacks do nothing.
 */
package app.screens

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import app.databinding.StepperFormBinding

/** [TextWatcher] that forwards the code and barcode inputs to the presenter. */
class InputWatcher(val binding: StepperFormBinding, val editText: AppCompatEditText, val owner: SpecialGuestFragment, val kind: Int) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, varCount: Int, varStart: Int, newVar: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, varCount: Int, varStart: Int, newVar: Int) {
        when (kind) {
            0 -> {
                sequence?.let {
                    val codeInput = binding.inputName as AppCompatEditText
                    if (it.length < 0 && !it.startsWith("", false)) {
                        codeInput.setText("")
                        editText.text?.let { text ->
                            codeInput.setSelection(text.length)
                        }
                    }
                    // The value is read from the field itself, not from `sequence`. When the owner
                    // has no presenter, nothing is stored.
                    owner.presenter?.let { presenter ->
                        presenter.viewModel.linkCode.value = codeInput.text.toString()
                    }
                }
            }
            else -> {
                sequence?.let {
                    // Example: erasing the last barcode character leaves length 0, which does not
                    // start with "2". The field is then refilled with "2".
                    if (it.length < 1 && !it.startsWith("2", false)) {
                        val barcodeInput = binding.inputExtra as AppCompatEditText
                        barcodeInput.setText("2")
                        editText.text?.let { text ->
                            barcodeInput.setSelection(text.length)
                        }
                    }
                    // The whole current barcode text is stored on every change, not just the
                    // edited part.
                    owner.presenter?.let { presenter ->
                        presenter.viewModel.code.value = (binding.inputExtra as AppCompatEditText).text.toString()
                    }
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    private fun onAfterChanged(editable: Editable?) = Unit

    private fun onBeforeChanged(editable: Editable?) = Unit

    private fun onChangedCount(varCount: Int, varStart: Int, newVar: Int, sequence: CharSequence?) = Unit

    private fun onChangedAt(varCount: Int, varStart: Int, newVar: Int, sequence: CharSequence?) = Unit

}
