package validation

import java.util.Calendar

/** Checks of the card entry screen's values. */
object CardValidator {
    /** A card's network, told by the number's first digits, with its number lengths and code length. */
    enum class CardType(val lengths: IntRange, val cvvLength: Int) {
        VISA(13..19, 3),
        MASTERCARD(16..16, 3),
        AMEX(15..15, 4),
        UNKNOWN(12..19, 0),
    }

    private fun digits(text: String?): String = text.orEmpty().replace("\\s".toRegex(), "")

    /**
     * The network of [number] by its first digits. With [partial] the digits typed so far are enough;
     * otherwise the number must also have a length that network uses, or it is UNKNOWN.
     */
    @JvmStatic
    fun getCardType(number: String, partial: Boolean): CardType {
        val clean = digits(number)
        val two = clean.take(2).toIntOrNull() ?: -1
        val four = clean.take(4).toIntOrNull() ?: -1
        val type = when {
            clean.startsWith("4") -> CardType.VISA
            two == 34 || two == 37 -> CardType.AMEX
            two in 51..55 || (clean.length >= 4 && four in 2221..2720) -> CardType.MASTERCARD
            else -> CardType.UNKNOWN
        }
        return if (partial || clean.length in type.lengths) type else CardType.UNKNOWN
    }

    /** Whether [cvv] is all digits, as many as [type] uses (3 or 4 when the network is unknown). */
    @JvmStatic
    fun isValidCvv(cvv: String?, type: CardType): Boolean {
        val clean = cvv.orEmpty()
        if (clean.isEmpty() || !clean.all { it.isDigit() }) return false
        return if (type == CardType.UNKNOWN) clean.length in 3..4 else clean.length == type.cvvLength
    }

    /** Whether the card expiring at the end of [month] (1 to 12) of [year] has not expired yet. */
    @JvmStatic
    fun isValidExpiration(month: Int, year: Int): Boolean {
        if (month !in 1..12) return false
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        val thisMonth = now.get(Calendar.MONTH) + 1
        return year > thisYear || (year == thisYear && month >= thisMonth)
    }

    /** Whether [number], spaces aside, is 12 to 19 digits that pass the Luhn check. */
    @JvmStatic
    fun isValidCardNumber(number: String?): Boolean {
        val clean = digits(number)
        if (clean.length !in 12..19 || !clean.all { it.isDigit() }) return false
        var sum = 0
        for ((i, c) in clean.reversed().withIndex()) {
            var d = c - '0'
            if (i % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }
}
