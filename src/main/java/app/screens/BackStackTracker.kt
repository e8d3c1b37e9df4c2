/*
 * Keeps checkout's selected step in line with back navigation. When a step's fragment is popped,
 * it maps that fragment to its CheckoutStep and sets the view model's selection to the step just
 * before it in the step list. It reads the view model through the checkout fragment's presenter
 * and does nothing when that presenter is null.
 */
package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.checkout4.CandyBarFragment
import app.checkout4.CheckoutPaymentFragment
import app.checkout4.CheckoutSelectSeatFragment
import app.checkout4.PaymentMethodFragment
import app.checkout4.SelectTicketsFragment
import app.models.CheckoutStep

class BackStackTracker(val presenter: CheckoutFragment) :
    FragmentManager.OnBackStackChangedListener {
    /**
     * Runs only when a step's fragment is popped while it is still added; other fragment types
     * are ignored.
     */
    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {
        if (pop && fragment.isAdded) {
            val currentStep = when (fragment) {
                is CandyBarFragment -> CheckoutStep.CANDY_BAR
                is SelectTicketsFragment -> CheckoutStep.SELECT_TICKET
                is CheckoutSelectSeatFragment -> CheckoutStep.SELECT_SEAT
                is CheckoutPaymentFragment -> CheckoutStep.SELECT_PAYMENT_SUGGESTION
                is PaymentMethodFragment -> CheckoutStep.SELECT_PAYMENT_METHOD
                else -> null
            }
            if (currentStep != null) {
                presenter.presenter?.let {
                    val viewModel = it.viewModel
                    viewModel.ticketTypesLive.value?.let {
                        // Example: with steps [SELECT_TICKET, SELECT_SEAT, CANDY_BAR], popping
                        // CandyBarFragment gives index 2, so SELECT_SEAT is selected. Index 0 or
                        // -1 leaves the selection unchanged.
                        val index = it.indexOf(currentStep)
                        if (index > 0) {
                            viewModel.ticketSelectionLive.value = it[index - 1]
                        }
                    }
                }
            }
        }
    }

    override fun onBackStackChanged() {}
}
