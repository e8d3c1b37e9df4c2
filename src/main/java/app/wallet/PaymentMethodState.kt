/*
 * Bundles the payment form's state and, as each instance is built, pushes its isValidating flag
 * into every form field.
 */
package app.wallet

import paymentsheet.FormArguments
import app.model.PaymentMethodRequest
import app.payment3.FormFieldState
import resolvable.ResolvableString
import app.ui.PrimaryButtonState

data class PaymentMethodState(
    val formArguments: FormArguments,
    val formElements: List<FormFieldState>,
    val primaryButtonState: PrimaryButtonState,
    val primaryButtonLabel: ResolvableString,
    val isValidating: Boolean,
    val paymentMethodCreateParams: PaymentMethodRequest?,
    val errorMessage: ResolvableString?
) {
    // Passes the validating flag on to every form element
    val elements: List<FormFieldState> = formElements.also {
        // Runs at each construction, copy() included; elements ends up as the same list object as
        // formElements.
        for (element in formElements) {
            element.setValidating(isValidating)
        }
    }
}
