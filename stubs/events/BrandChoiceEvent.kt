// Stand-in for the card payment SDK's card brand choice event, under the names the app's code names
// (the payment processor's SDK is not rebuilt): which screen the choice came from and the brand chosen.
package events

import card.CardBrand

enum class EventSource { Add, Edit }

data class BrandChoiceEvent(val source: EventSource, val brand: CardBrand)
