package app.checkout4

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps the payment form in the checkout state as it is typed: field 0 is the email, field 1 the
 * name, where PaymentMethodSelectionHandler reads them before a card payment.
 */
class TextFieldWatcher(private val fragment: PaymentMethodFragment, private val field: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.presenter?.viewModel ?: return
        val text = s?.toString()
        if (field == 0) viewModel.timerLive.value = text else viewModel.mealsLive.value = text
    }
}
