// Stand-in for the card payment SDK's card form holder, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members
// app.dispatch2.FunctionReferenceAdapter kind 26 uses; no payment is made.
package app.cardform

import app.billing.ElementType
import app.billing.params.CardRequest
import card.CardBrand
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the card form's state and reports the brand the user's card has. */
class PaymentMethodHolder(@JvmField val brandHelper: BrandHelper) {
    /** The form's button state and the request it would send. */
    data class UiState(val buttonState: ElementType, val paymentMethodRequest: CardRequest?)

    /** Knows the form's [configuration] and keeps the brand changes reported, in order. */
    class BrandHelper(@JvmField val configuration: Any?) {
        @JvmField val brandChanges = ArrayList<Pair<CardBrand?, String>>()

        fun reportBrandChange(brand: CardBrand?, type: String) {
            brandChanges.add(brand to type)
        }
    }

    @JvmField val uiState = MutableStateFlow(UiState(ElementType.Disabled, null))
}
