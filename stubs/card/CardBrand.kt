/*
 * Stand-in for the card payment SDK's card brand (the payment processor's SDK is not rebuilt), with
 * the members the app's code calls: the CVC lengths a brand accepts and the longest of them (-1 when
 * it accepts none).
 */
package card

enum class CardBrand(val cvcLengths: Set<Int>) {
    // A brand that can't be told from the number takes 3 or 4 digits.
    Unknown(setOf(3, 4));

    fun maxCvcLength(): Int = cvcLengths.maxOrNull() ?: -1
}
