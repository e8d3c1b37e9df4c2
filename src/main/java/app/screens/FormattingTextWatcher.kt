/*
 * Reacts to edits in one of two ways chosen by mode, and casts subject, holder and target to
 * different types in each. In mode 0, onTextChanged puts an InputField's default text back when
 * the typed text gets shorter than it. In any other mode, afterTextChanged keeps only the digits,
 * groups more than eight of them and writes the result back. The Ref.BooleanRef in holder marks
 * that write, so the change it causes is not formatted a second time.
 */
package app.screens

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import app.models.InputField
import app.databinding.WalletAddCardBinding
import app.databinding.StepperFormBinding
import kotlin.jvm.internal.Ref

/**
 * Mode 0 keeps an input field's default text in place; any other mode groups
 * the digits of a card number while it is typed.
 */
class FormattingTextWatcher(
    val subject: Any,
    val holder: Any,
    val target: Any,
    val mode: Int
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {}
            else -> {
                // These casts throw ClassCastException if a non-zero mode was built with other
                // types.
                val binding = target as WalletAddCardBinding
                val booleanRef = holder as Ref.BooleanRef
                val view = subject as WalletAddCardFragment
                if (view.binding != null && editable != null && booleanRef.element.not()) {
                    StringBuilder().let {
                        // Keeps only digits, so the " - " separator and any other typed characters
                        // are dropped on each pass.
                        for (charPosition in 0 until editable.length) {
                            val char = editable[charPosition]

                            if (Character.isDigit(char)) {
                                it.append(char)
                            }
                        }

                        // More than eight digits are shown as two groups of eight
                        val cardNumber: CharSequence = if (it.length > 8) {
                            // For example, the 12 digits 123456789012 become "12345678 - 9012",
                            // since only the first two chunks are used.
                            val groups = it.chunked(8)
                            "${groups[0]} - ${groups[1]}"
                        } else it

                        if (cardNumber != editable) {
                            // The presenter gets the bare digits, not the grouped text.
                            view.presenter?.onCardNumberChanged(it.toString())

                            val editText = binding.inputWalletAddCardNumber
                            val selectionEnd = editText.selectionEnd
                            // The flag is set before setText, which calls this watcher again; the
                            // nested call sees the flag and returns without formatting.
                            booleanRef.element = true
                            editText.setText(cardNumber)
                            // Keeps the caret the same distance from the end. Typing a ninth digit
                            // gives "123456789" (length 9, caret 9), which becomes "12345678 - 9",
                            // so the caret goes to 12 + 9 - 9 = 12; coerceIn keeps it inside the
                            // new text.
                            editText.setSelection(
                                (cardNumber.length + selectionEnd - editable.length).coerceIn(0, cardNumber.length)
                            )
                            booleanRef.element = false
                        }
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {
                val binding = holder as StepperFormBinding
                val stepperFieldModel = subject as InputField
                // Setting the default text calls this method again, but the text is then no longer
                // shorter than the default, so it stops there.
                s?.toString()?.let { textInField ->
                    if ((textInField.length < stepperFieldModel.defaultText.length)
                        && textInField.startsWith(stepperFieldModel.defaultText, false).not()) {
                        (binding.inputName as AppCompatEditText)
                            .setText(stepperFieldModel.defaultText)

                        (target as AppCompatEditText)
                            .text?.length?.let {
                                (binding.inputName as AppCompatEditText)
                                    .setSelection(it)
                            }
                    }
                }
            }
            else -> {}
        }
    }
}
