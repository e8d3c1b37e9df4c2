package app.screens

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.cytatro.R
import com.cytatro.cytatro.views.activities.CheckoutActivity
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import app.cinema.model.DialogViewModel
import app.multi.MultiHandler
import app.ui.util.TransitionType
import app.cinema.ui.PresenterConfirmation
import app.cinema.ui.PresenterRunnable
import app.cinema.ui.PresenterTask
import app.cinema.ui.SeatSelectionCallback
import kotlin.jvm.internal.Ref
import le.createAlertDialog
import app.models.FilterType2
import app.models.InputField
import app.billing.showFragment

/**
 * Handles the CheckoutFragment clicks, with kind choosing the action.
 */
class ActionClickListener(val owner: CheckoutFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // Opens the ticket type screen as an INCOMPLETE selection, sliding in full-screen from
            // the bottom.
            0 -> {
                (owner.activity as CheckoutActivity).supportFragmentManager.run {
                    TicketTypeFragment().apply {
                        arguments = Bundle().apply {
                            putString("com.cytatro.cytatro.TICKET_TYPE", "INCOMPLETE")
                        }
                    }.also {
                        showFragment(this, it, R.id.container_checkout_activity_fullscreen, TransitionType.BOTTON_TO_TOP, true, null, 48)
                    }
                }
            }
            1 -> {
                owner.presenter?.run {
                    // Proceeds only while the fragment is attached and at least one ticket is
                    // selected.
                    if ((view as CheckoutFragment?) != null && viewModel.ticketCount() > 0 && (view as CheckoutFragment?) != null) {
                        // Gates "C", "D" and "B15" (any case) must be confirmed first. Any other
                        // gate, or no gate, continues at once.
                        viewModel.showtime.value?.venue?.entryGate?.let { entryGate ->
                            when {
                                entryGate.equals("C", true) -> {
                                    (view as CheckoutFragment?)?.let { fragment ->
                                        fragment.confirmEntryGate(PresenterTask(this, 1), "C")
                                    }
                                }
                                entryGate.equals("D", true) -> {
                                    (view as CheckoutFragment?)?.let { fragment ->
                                        fragment.confirmEntryGate(PresenterRunnable(this, 1), "D")
                                    }
                                }
                                entryGate.equals("B15", true) -> {
                                    (view as CheckoutFragment?)?.let { fragment ->
                                        val confirmation = PresenterConfirmation(this, 1)
                                        // The handler receives the Ref before the dialog exists.
                                        // The element is filled before show, so the handler can
                                        // reach the dialog.
                                        val dialogRef = Ref.ObjectRef<Dialog>()
                                        val alertDialog: Dialog = createAlertDialog(fragment.requireContext(), null, fragment.getString(R.string.message_alert_b15), fragment.getString(R.string.continue_text), fragment.getString(R.string.cancel_text), MultiHandler(24, confirmation, dialogRef), 134)
                                        dialogRef.element = alertDialog
                                        alertDialog.show()
                                    }
                                }
                                else -> {
                                    continueCheckout()
                                }
                            }
                        } ?: continueCheckout()
                    }
                }
            }
            2 -> {
                owner.presenter?.run {
                    if ((view as CheckoutFragment?) != null) {
                        val selectedSeats = viewModel.selectedSeats.value
                        // The seats are sent only when their count equals the ticket count.
                        // Otherwise the click does nothing. Loading is shown before the request
                        // starts.
                        if (selectedSeats != null && selectedSeats.size == viewModel.ticketCount()) {
                            showLoading()
                            (view as CheckoutFragment?)?.let { fragment ->
                                CheckoutManager.getInstance().postSelectSeat(viewModel.selectedSeatsRequest(), SeatSelectionCallback(this, fragment))
                            }
                        }
                    }
                }
            }
            3 -> {
                owner.presenter?.onCloseClicked()
            }
            4 -> {
                owner.presenter?.run {
                    (view as CheckoutFragment?)?.let { fragment ->
                        val candy = viewModel.ticketSelection.value
                        // Navigation goes to NIP entry only when the ticket requires one and
                        // nipEntered is exactly false. A null value continues to payment.
                        if (candy != null && candy.requiresNip() && viewModel.nipEntered.value == false) {
                            (fragment.activity as CheckoutActivity).navigateTo(InputField.NIP)
                        } else {
                            continueToPayment()
                        }
                    }
                }
            }
            else -> {
                owner.presenter?.run {
                    if ((view as CheckoutFragment?) != null) {
                        when {
                            // A null canPay counts as not payable, and a null paymentError shows
                            // an empty message.
                            viewModel.canPay.value == true -> {
                                val paymentSettings = viewModel.paymentSettings.value
                                // PayPal with one-click enabled shows a disclaimer that must be
                                // confirmed. Every other case confirms payment directly.
                                if (paymentSettings != null && paymentSettings.oneClickEnabled && viewModel.paymentMethod.value == FilterType2.PAYPAL) {
                                    (view as CheckoutFragment?)?.showDialog(
                                        DialogViewModel(
                                            null,
                                            null,
                                            null,
                                            R.string.paypal_one_click_payment_disclaimer,
                                            null,
                                            R.string.continue_text,
                                            null,
                                            R.string.cancel_text,
                                            PresenterConfirmation(this, 0),
                                            703
                                        ), true)
                                } else {
                                    confirmPayment()
                                }
                            }
                            else -> {
                                (view as CheckoutFragment?)?.showError(viewModel.paymentError.value ?: "")
                            }
                        }
                    }
                }
            }
        }
    }
}
