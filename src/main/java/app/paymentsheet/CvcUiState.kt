package app.paymentsheet

import card.CardBrand

/** The CVC typed so far and the brand of the card it is for. */
data class CvcInput(val cvc: String, val brand: CardBrand)

/** What the CVC screen shows; [enabled] tells whether it takes input. */
data class CvcUiState(val details: Any?, val settings: Any?, val cvcState: CvcInput, val enabled: Boolean)
