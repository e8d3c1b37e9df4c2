/*
 * Runs one user action on a payment method, either deleting it or making it the default. Both
 * paths call the view model's event bus first; on success a delete reloads the list, while a
 * default change rewrites local state, and any failure goes to the view model's error handler.
 */
package app.payment.ui

import app.payments2.PaymentMethodRequest
import app.payments2.PaymentMethod
import app.payments2.CardPaymentMethod
import app.payments2.BankAccountPaymentMethod
import app.payments2.OtherPaymentMethod
import kotlinx.coroutines.flow.update

data class PaymentMethodAction(
    val variant: Int,
    private val paymentMethod: PaymentMethod,
    private val viewModel: PaymentMethodsViewModel
){
    // Variant 0 deletes the payment method, any other value makes it the default one.
    suspend fun run() {
        when (variant) {
            0 -> delete()
            else -> setDefault()
        }
    }

    private suspend fun delete() {
        viewModel.eventBus.deletePaymentMethod(paymentMethod.id)
            .onSuccess {
                // Reloads the list, passing the id of the currently selected method so that
                // selection can carry over.
                viewModel.refreshPaymentMethods(viewModel.uiState.value.selectedPaymentMethod()?.id, false)
            }
            .onFailure { viewModel.handleError(it, "Failed to delete payment method") }
        // Clears the loading flag after the call whether it succeeded or failed.
        viewModel.state.update { it.copy(isLoading = false) }
    }

    private suspend fun setDefault() {
        viewModel.eventBus.updatePaymentMethod(PaymentMethodRequest(id = paymentMethod.id, default = true, metadata = viewModel.repository.params.toMap()), null)
            .onSuccess {
                // Moves the default flag locally instead of reloading: for cards A (default) and
                // B, choosing B gives A false and B true, and other method types stay unchanged.
                viewModel.state.update { s ->
                    val updated = s.methods.map { pm ->
                        when (pm) {
                            is CardPaymentMethod        -> pm.copy(default = pm.id == paymentMethod.id)
                            is BankAccountPaymentMethod -> pm.copy(default = pm.id == paymentMethod.id)
                            is OtherPaymentMethod       -> pm
                        }
                    }
                    s.copy(methods = updated, isLoading = false)
                }
            }
            .onFailure { viewModel.handleError(it, "Failed to set payment method as default") }
    }
}
