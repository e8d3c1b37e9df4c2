/*
 * Dialog listener whose actions depend on type. Type 0 confirms the combo-case step: an applied
 * sheet sends checkout back to seat selection; otherwise ticket rules are validated and checkout
 * continues with or without combo. Other types handle expiration: cancel shows the
 * expiration-limit dialog and closes the activity, confirm hands over to onExpirationConfirmed.
 * Cancelling type 0 does nothing.
 */
package app.cinema.ui

import app.models.CheckoutStep
import common.DialogUtils
import listeners.DialogListener

class OnStepIteractionCallback constructor(val owner: CheckoutPresenter, val type: Int) : DialogListener {
    override fun onCancel() {
        when (type) {
            0 -> {
            }
            else -> {
                val fragment = owner.b
                if (fragment != null) {
                    val context = fragment.context
                    if (context != null) {
                        DialogUtils.showExpirationLimitDialog(12, context, null)
                    }
                    // The activity is finished even when there is no context and the limit dialog
                    // was not shown.
                    fragment.requireActivity().finish()
                }
            }
        }
    }

    override fun onConfirm() {
        when (type) {
            0 -> {
                val viewModel = owner.viewModel
                if (owner.b != null) {
                    val hasAppliedSheet = viewModel.hasAppliedSheetInComboCase.value
                    // With no sheet state yet, confirming does nothing.
                    if (hasAppliedSheet != null) {
                        if (hasAppliedSheet.isApplied == true) {
                            viewModel.previousStepForComboCase.value = CheckoutStep.SELECT_SEAT
                        } else {
                            owner.validateTicketsRules()
                            // hasCombo is read again after validateTicketsRules, so any change
                            // made during validation decides which way checkout goes.
                            if (viewModel.hasAppliedSheetInComboCase.value?.hasCombo == true) {
                                owner.continueWithCombo()
                            } else {
                                owner.continueWithoutCombo()
                            }
                        }
                    }
                }
            }
            else -> owner.onExpirationConfirmed()
        }
    }
}
