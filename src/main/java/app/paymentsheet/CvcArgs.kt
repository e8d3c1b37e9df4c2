package app.paymentsheet

import card.CardBrand

/**
 * What the CVC screen is opened with: the card's details and settings it shows, and the card's brand,
 * which bounds the CVC's length.
 */
data class CvcArgs(val details: Any?, val settings: Any?, val brand: CardBrand)
