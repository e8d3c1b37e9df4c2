// Stand-in for the card payment SDK's entered card details, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package cards

import card.CardBrand

data class CardDetails(val brand: CardBrand)
