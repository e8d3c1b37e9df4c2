package app.screens

import android.text.Editable
import android.text.TextWatcher
import app.databinding.WalletAddCardBinding
import kotlin.jvm.internal.Ref

/**
 * Watches a card number field; kind 1 is the add-card form. The digits go to the view model, and
 * the field shows them in groups of four (16 digits and 3 spaces fill its 19 characters).
 */
class CardInputWatcher(
    private val fragment: WalletAddCardFragment,
    private val formatting: Ref.BooleanRef,
    private val binding: WalletAddCardBinding,
    private val kind: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // The text this watcher sets comes back here once; the flag lets it pass.
        if (kind != 1 || formatting.element) return
        val digits = editable?.toString()?.filter { it.isDigit() } ?: ""
        fragment.presenter?.viewModel?.addCardNumber?.value = digits
        val grouped = digits.chunked(4).joinToString(" ")
        if (grouped != editable?.toString()) {
            formatting.element = true
            binding.inputWalletAddCardNumber.setText(grouped)
            binding.inputWalletAddCardNumber.setSelection(grouped.length)
            formatting.element = false
        }
    }
}
