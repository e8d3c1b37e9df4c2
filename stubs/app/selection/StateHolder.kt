// Stand-in for the card payment SDK's saved-card selection holder, under the name the app's code names
// (the payment processor's SDK is not rebuilt). app.dispatch2.FunctionReferenceAdapter's last kind
// sets the chosen card.
package app.selection

import app.payment4.CardChoice
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds which saved card is chosen, none at first. */
class StateHolder {
    data class State(val selectedCardChoice: CardChoice?)

    @JvmField val state = MutableStateFlow(State(null))
}
