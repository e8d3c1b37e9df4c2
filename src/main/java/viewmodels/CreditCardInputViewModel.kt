package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cytatro.cytatro.views.activities.CreditCardInputActivity
import forms.CardInputField
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import models.CreditCard
import validation.CardValidator

/** The values typed on the card entry screen, the card they make, and whether it is valid. */
class CreditCardInputViewModel : ViewModel() {
    val cardHolderName = MutableLiveData<String?>()
    val cardNumber = MutableLiveData<String?>()
    val cvv = MutableLiveData<String?>()
    val expiration = MutableLiveData<String?>()

    /** Whether every field holds a valid value. */
    val status = MutableLiveData(false)

    /** The card entered, once its expiry reads as a date; null before. */
    val creditCard = MutableLiveData<CreditCard?>()

    /** Takes the text typed in [field], then rebuilds the card and its status. */
    fun update(field: CardInputField, text: String) {
        when (field) {
            CardInputField.NAME -> cardHolderName.value = text
            CardInputField.CVV -> cvv.value = text
            CardInputField.EXPIRATION -> expiration.value = text
            CardInputField.NUMBER -> cardNumber.value = text
        }
        val card = buildCard()
        creditCard.value = card
        status.value = card != null && isValid(card)
    }

    private fun buildCard(): CreditCard? {
        val digits = expiration.value.orEmpty().filter { it.isDigit() }
        val pattern = CreditCardInputActivity.cardDateFormats[digits.length] ?: return null
        val date = try {
            SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(digits)
        } catch (e: ParseException) {
            null
        } ?: return null
        val calendar = Calendar.getInstance().apply { time = date }
        return CreditCard(
            cardHolderName.value.orEmpty().trim(),
            cardNumber.value.orEmpty().replace("\\s".toRegex(), ""),
            cvv.value.orEmpty(),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.YEAR),
        )
    }

    private fun isValid(card: CreditCard): Boolean =
        card.holderName.isNotBlank() &&
            CardValidator.isValidCardNumber(card.number) &&
            CardValidator.isValidCvv(card.cvv, CardValidator.getCardType(card.number, false)) &&
            CardValidator.isValidExpiration(card.expirationMonth, card.expirationYear)
}
