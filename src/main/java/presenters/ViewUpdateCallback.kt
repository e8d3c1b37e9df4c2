package presenters

import com.cytatro.cytatro.views.activities.CreditCardInputActivity
import contracts.CreditCardInputView
import models.CreditCard
import app.views.ViewUtils
import validation.CardValidator

/**
 * Brings the card entry screen up to date with one of its view model's values, by [kind]: 0 the
 * holder's name, 1 the card number, 2 the status, 3 the card. A field's error goes away as soon as
 * its value is valid again; the accept button is enabled only while the whole card is valid.
 */
class ViewUpdateCallback(@JvmField val view: CreditCardInputView, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = (view as CreditCardInputActivity).getBinding()
        when (kind) {
            0 -> if (!(value as String?).isNullOrBlank()) ViewUtils.hide(binding.nameError)
            1 -> if (CardValidator.isValidCardNumber(value as String?)) ViewUtils.hide(binding.numberError)
            2 -> binding.primaryButton.isEnabled = value == true
            else -> {
                val card = value as CreditCard?
                if (card != null && CardValidator.isValidExpiration(card.expirationMonth, card.expirationYear)) {
                    ViewUtils.hide(binding.expirationError)
                }
            }
        }
    }
}
