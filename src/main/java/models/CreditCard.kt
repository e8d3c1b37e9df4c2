package models

import java.io.Serializable

/** A card as it was entered: the holder, number, security code and expiry month (1 to 12) and year. */
data class CreditCard(
    val holderName: String,
    val number: String,
    val cvv: String,
    val expirationMonth: Int,
    val expirationYear: Int,
) : Serializable
