/*
 * Holds card details as entered and derives three values from them: a number with whitespace
 * removed, a masked number, and a two-digit expiry year; the masked CVV, month and year are fixed
 * strings.
 */
package com.teldarex.trinum.trinumdal.input

data class CreditCardInputModel(
    val id: String? = null,
    val cardName: String? = null,
    val cardNumber: String? = null,
    val expiryMonth: Int? = null,
    val expiryYear: Int? = null,
    val zipCode: String? = null,
    val cvv: String? = null,
    val tPagosClientId: String? = null
) {
    val maskedCVV: String get() = "000"
    val maskedMonth: String get() = "00"
    val maskedYear: String get() = "00"

    val numberWithoutFormat: String
        get() {
            // A null card number yields an empty string.
            var number = cardNumber ?: ""

            // Elimina los espacios
            number = number.replace("\\s+".toRegex(), "")
            number = number.replace("\\s".toRegex(), "")
            return number.replace(" ", "")
        }

    val maskedNumber: String
        get() {
            val cleanNumber = numberWithoutFormat

            // Keeps the first six characters and everything from index 12 on, replacing the six
            // between with zeros, so 4111111111111111 becomes 4111110000001111; the cleaned number
            // needs at least 12 characters.
            return cleanNumber.substring(0, 6) + "000000" + cleanNumber.substring(IntRange(12, cleanNumber.length - 1))
        }

    val decadeYear: Int get() {
        // A null expiry year gives 0.
        return (expiryYear ?: 0) % 100 // Ie. 2025 -> 25
    }
}
