// Stand-in for the card payment SDK's request factory, under the name the app's code names (the
// payment processor's SDK is not rebuilt). app.dispatch2.FunctionReferenceAdapter kind 26 calls it.
package app.billing.params

import card.CardBrand

/** The request to create a payment method of [type] for a card of [brand], under [configuration]. */
class CardRequest(@JvmField val brand: CardBrand, @JvmField val type: String, @JvmField val configuration: Any?)

object CardRequestFactory {
    @JvmStatic
    fun create(brand: CardBrand, type: String, configuration: Any?): CardRequest = CardRequest(brand, type, configuration)
}
