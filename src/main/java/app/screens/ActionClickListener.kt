/*
 * Handles one click on a checkout screen; the step it runs is fixed by `kind` at construction.
 * Kind 0 opens a full-screen ticket fragment with the INCOMPLETE type. Kinds 1 to 4 and the
 * fallback work inside the owner's presenter and do nothing when it is null. Each of those kinds
 * except 3 also re-checks that the presenter's `b` reference is a non-null CheckoutFragment before
 * acting. Ticket posting is gated by quantity and age rating, seat posting by a matching seat
 * count, and payment by readiness, the PayPal one-click flag and the NIP state.
 */
package app.screens

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.cytatro.R
import com.cytatro.cytatro.views.activities.CheckoutActivity
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import app.cinema.model.DialogViewModel
import app.models.AgeDialogAction
import app.dialogs.DialogFactory
import app.ui.util.TransitionType
import app.cinema.ui.PresenterConfirmation
import app.cinema.ui.CheckoutSelectSeatsListener
import kotlin.jvm.internal.Ref
import app.models.CheckoutPaymentMethod
import app.models.InputField

/**
 * `kind` values 0 to 4 each pick a branch in onClick, and any other value runs the payment branch.
 * A separate listener instance is needed for each kind.
 */
class ActionClickListener(val owner: CheckoutFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (owner.activity as CheckoutActivity).supportFragmentManager.run {
                    TicketCompleteFragment().apply {
                        arguments = Bundle().apply {
                            putString("com.cytatro.cytatro.TICKET_TYPE", "INCOMPLETE")
                        }
                    }.also {
                        // The ticket fragment is placed in the activity's full-screen checkout
                        // container with a bottom-to-top transition.
                        app.billing.showFragment(this, it, R.id.container_checkout_activity_fullscreen, TransitionType.BOTTON_TO_TOP, true)
                    }
                }
            }
            1 -> {
                owner.presenter?.run {
                    // Nothing happens unless the presenter still holds its fragment and at least
                    // one ticket is counted. With a total quantity of 0, the click is ignored.
                    if ((b as CheckoutFragment?) != null && viewModel.getTotalQuantity() > 0 && (b as CheckoutFragment?) != null) {
                        // Ratings "C", "D" and "B15" (any case) must be confirmed first. Any other
                        // rating, or none, continues at once.
                        viewModel.orderLive.value?.getClassification()?.let { rating ->
                            when {
                                rating.equals("C", true) -> {
                                    (b as CheckoutFragment?)?.let { fragment ->
                                        fragment.showAgeDialog(PresenterConfirmation(this, 1), "C")
                                    }
                                }
                                rating.equals("D", true) -> {
                                    (b as CheckoutFragment?)?.let { fragment ->
                                        fragment.showAgeDialog(PresenterConfirmation(this, 1), "D")
                                    }
                                }
                                rating.equals("B15", true) -> {
                                    (b as CheckoutFragment?)?.let { fragment ->
                                        val confirmation = PresenterConfirmation(this, 1)
                                        // The reference is created empty so that AgeDialogAction,
                                        // built before the dialog exists, can reach the dialog
                                        // later. It is filled only after creation, two steps
                                        // below.
                                        val dialogRef = Ref.ObjectRef<Dialog>()
                                        // For B15 a dialog is built here with the B15 alert text
                                        // and continue/cancel labels, instead of calling
                                        // showAgeDialog. It uses action code 24 and the same
                                        // confirmation kind 1 as the C and D cases.
                                        val alertDialog: Dialog = DialogFactory.createDialog(fragment.requireContext(), null, fragment.getString(R.string.message_alert_b15), fragment.getString(R.string.continue_text), fragment.getString(R.string.cancel_text), AgeDialogAction(24, confirmation, dialogRef))
                                        dialogRef.element = alertDialog
                                        alertDialog.show()
                                    }
                                }
                                else -> {
                                    // Example: a rating "A" posts the tickets at once. A null
                                    // order or null classification reaches the same call through
                                    // the elvis below.
                                    postSelectedTickets()
                                }
                            }
                        } ?: postSelectedTickets()
                    }
                }
            }
            2 -> {
                owner.presenter?.run {
                    if ((b as CheckoutFragment?) != null) {
                        val selectedSeats = viewModel.seatsLive.value
                        // Example: with 3 tickets counted but 2 seats chosen, nothing is posted. A
                        // null seat list also stops here.
                        if (selectedSeats != null && selectedSeats.size == viewModel.getTotalQuantity()) {
                            // The cinema info is updated before the transaction input is built and
                            // sent with the seat selection.
                            updateCinemaInfo()
                            (b as CheckoutFragment?)?.let { fragment ->
                                CheckoutManager.instance.postSelectSeat(viewModel.buildTransactionInput(), CheckoutSelectSeatsListener(this, fragment))
                            }
                        }
                    }
                }
            }
            3 -> {
                owner.presenter?.checkUserThenPostSuggestions()
            }
            4 -> {
                owner.presenter?.run {
                    (b as CheckoutFragment?)?.let { fragment ->
                        val suggestion = viewModel.paymentLive.value
                        // Navigation goes to NIP entry only when the suggestion pays with points
                        // or passes and the NIP state is exactly false. A null value continues to
                        // payment.
                        if (suggestion != null && suggestion.usesPointsOrPasses() && viewModel.loadingLive.value == false) {
                            (fragment.activity as CheckoutActivity).openInputFragment(InputField.NIP)
                        } else {
                            logInitiatedCheckout()
                        }
                    }
                }
            }
            else -> {
                owner.presenter?.run {
                    if ((b as CheckoutFragment?) != null) {
                        when {
                            // A payment that is not ready shows the checkout error label, or an
                            // empty message when there is none.
                            isPaymentReady() -> {
                                val paypal = viewModel.paypalLive.value
                                // The disclaimer is shown only when `oneClick` is exactly true
                                // (null counts as false) and the selected method is PAYPAL. The
                                // dialog's answer goes to PresenterConfirmation with kind 0.
                                if (paypal != null && paypal.oneClick == true && viewModel.discountLive.value == CheckoutPaymentMethod.PAYPAL) {
                                    (b as CheckoutFragment?)?.showDialog(
                                        DialogViewModel(
                                            messageID = R.string.paypal_one_click_payment_disclaimer,
                                            buttonMainID = R.string.continue_text,
                                            buttonLeftID = R.string.cancel_text,
                                            dialogListener = PresenterConfirmation(this, 0)
                                        ), true)
                                } else {
                                    // Any other ready payment skips the disclaimer and goes
                                    // straight to the token request or submit.
                                    requestTokenOrSubmit()
                                }
                            }
                            else -> {
                                (b as CheckoutFragment?)?.showErrorMessage(viewModel.ticketsChangeLive.value as? String ?: "")
                            }
                        }
                    }
                }
            }
        }
    }
}
