/*
 * Keeps the CVC-entry screen state in a StateFlow and one-off effects in a SharedFlow, and turns
 * each view action into a state update or a launched coroutine. Submit launches a payment
 * coroutine with the current CVC. Text changes replace the state atomically. Back emits
 * ValidationFailed through case 0 of ActionCoroutine.
 */
package app.paymentsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.holders.ValueHolder
import app.response.handlers.PaymentCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CvcViewModel(args: CvcArgs) : ViewModel() {
    init {
        // Constructed for its side effects; the instance is not kept.
        ValueHolder(null, com.bumptech.glide.f_2.E(args.brand), 5)
    }

    /**
     * The screen starts with an empty CVC for the argument's brand.
     */
    val _state = MutableStateFlow(
        CvcUiState(args.details, args.settings, CvcInput("", args.brand), true)
    )

    /**
     * This flow has no replay and no buffer, so an effect emitted while no one collects is lost.
     */
    val _effects = MutableSharedFlow<Any>()

    val effects: SharedFlow<Any> = _effects.asSharedFlow()

    fun onAction(action: CvcViewAction) {
        when (action) {
            is SubmitClicked -> {
                // The CVC is read once, at click time, and that snapshot is what the coroutine
                // receives.
                viewModelScope.launch(
                    block = PaymentCoroutine(this, _state.value.cvcState.cvc, null, 21),
                )
            }

            is CvcChanged -> {
                val cvc = action.cvc
                while (true) {
                    var nextState: CvcUiState
                    do {
                        val current = _state.value
                        var input = current.cvcState
                        val brand = input.brand
                        // Longer input than the brand allows keeps the previous value.
                        if (cvc.length <= brand.maxCvcLength()) {
                            input = CvcInput(cvc, brand)
                        }
                        nextState = current.copy(cvcState = input)
                    } while (!_state.compareAndSet(current, nextState))
                    break
                }
            }

            is BackClicked -> {
                viewModelScope.launch { ActionCoroutine(this@CvcViewModel, 0).invokeSuspend() }
            }
        }
    }
}
