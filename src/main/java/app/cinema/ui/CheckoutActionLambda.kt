/*
 * Turns checkout LiveData updates into enabling or disabling the checkout fragment's controls, and
 * on a transaction update starts the session countdown and shows a timer notice. Each branch of
 * invoke reads the current step from ticketSelectionLive together with other LiveData values of
 * viewModel. Each branch reaches the fragment through presenter.b cast to CheckoutFragment and
 * leaves the views alone when that is null. Most disabling branches act only on the
 * SELECT_PAYMENT_METHOD step, so on other steps a failed check leaves the controls as they are.
 * invoke always returns Unit.
 */
package app.cinema.ui

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.app.AlertDialog
import app.cinema.model.PaymentSuggestionViewModel
import app.cinema.model.TransactionViewModel
import app.dialogs.DialogFactory
import com.cytatro.cytatro.views.others.CheckoutActivityCallback
import app.cinema.ui.CheckoutFragment as CheckoutFlowPresenter
import app.screens.CheckoutFragment
import app.models.AgeDialogAction
import app.models.CheckoutStep
import app.models.CheckoutPaymentMethod
import app.viewmodel2.CheckoutViewModel
import com.cytatro.R
import com.cytatro.cytatro.views.activities.CheckoutActivity
import kotlin.jvm.internal.Ref

/** Observer callbacks of the checkout screen; [mode] selects which observer this instance serves. */
class CheckoutActionLambda(
    val viewModel: CheckoutViewModel,
    val presenter: CheckoutFlowPresenter,
    val mode: Int,
) : Function1<Any?, Any?> {
    /**
     * Takes presenter and viewModel in the opposite order and only delegates to the primary
     * constructor.
     */
    constructor(
        presenter: CheckoutFlowPresenter,
        viewModel: CheckoutViewModel,
        mode: Int,
    ) : this(viewModel, presenter, mode)

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            // Acts only for candy-bar-only checkouts on the CANDY_BAR step: a null or empty list
            // disables the controls, and a list with at least one entry enables them.
            0 -> {
                val total = p1 as List<*>?
                val view = presenter.b as CheckoutFragment?
                if (view != null && viewModel.candyBarOnly &&
                    viewModel.ticketSelectionLive.value == CheckoutStep.CANDY_BAR
                ) {
                    if (total != null && total.isNotEmpty()) view.enableViews() else view.disableViews()
                }
            }
            1 -> {
                val transaction = p1 as TransactionViewModel?
                if (transaction != null) {
                    // timerActive is set before timeoutTime is checked, so once it is true later
                    // transactions skip this block, even when the first one had no timeoutTime.
                    if (!viewModel.candyBarOnly && !presenter.timerActive) {
                        presenter.timerActive = true
                        // Minutes become seconds before the countdown text is formatted: a
                        // timeoutTime of 15 gives a timeoutSeconds of 900.
                        transaction.timeoutTime?.let { time ->
                            transaction.timeoutSeconds = time.toInt() * 60
                            val view = presenter.b as CheckoutFragment?
                            if (view != null) {
                                view.callActivityCallback()
                                val countdown = transaction.formatDuration()
                                // The activity must be a CheckoutActivity, or the cast throws; the
                                // formatted countdown is written into its textFeaturedMovieTitle
                                // view.
                                val callback = view.requireActivity() as CheckoutActivityCallback
                                ((callback as CheckoutActivity).getBinding().textFeaturedMovieTitle as AppCompatTextView).text = countdown
                            }
                            // Called whether or not the fragment is present.
                            presenter.tickTimer()
                        }
                    }
                    // Shows the timer notice while the ticket step is active.
                    if (!viewModel.candyBarOnly &&
                        viewModel.ticketSelectionLive.value == CheckoutStep.SELECT_TICKET
                    ) {
                        val timeout = transaction.timeoutTime
                        if (timeout != null) {
                            val view = presenter.b as CheckoutFragment?
                            if (view != null) {
                                val okAction = CheckoutPresenterAction(presenter, 0)
                                // The holder starts empty and is filled after createDialog
                                // returns, so AgeDialogAction can reach its own dialog; the
                                // assignment has to come before show, which reads it back.
                                val holder = Ref.ObjectRef<AlertDialog>()
                                val dialog =
                                    DialogFactory.createDialog(
                                        view.requireContext(),
                                        null,
                                        view.getString(
                                            R.string.timer_init_message,
                                            timeout,
                                        ),
                                        view.getString(R.string.ok_text),
                                        null,
                                        AgeDialogAction(16, okAction, holder),
                                    )
                                holder.element = dialog
                                // Back presses and outside taps leave the dialog open, so it
                                // closes only through its button.
                                dialog.setCancelable(false)
                                holder.element.show()
                            }
                        }
                    }
                }
            }
            // A non-null suggestion enables the controls, shows the confirmation and returns
            // early. A null one disables the controls on the payment method step. With no
            // fragment, a non-null value falls through to that same step check.
            2 -> {
                val rightTemplate = p1 as PaymentSuggestionViewModel?
                if (rightTemplate != null) {
                    val view = presenter.b as CheckoutFragment?
                    view?.enableViews()
                    val confirmView = presenter.b as CheckoutFragment?
                    if (confirmView != null) {
                        confirmView.showConfirmation()
                        return Unit
                    }
                }
                if (viewModel.ticketSelectionLive.value == CheckoutStep.SELECT_PAYMENT_METHOD) {
                    val view = presenter.b as CheckoutFragment?
                    view?.disableViews()
                }
            }
            // Enables only when payment is ready, timerLive and mealsLive are set and
            // processingLive is true. The payment method that arrives in p1 is never read.
            3 -> {
                val filter = p1 as CheckoutPaymentMethod?
                if (presenter.isPaymentReady() &&
                    viewModel.timerLive.value != null &&
                    viewModel.mealsLive.value != null &&
                    viewModel.processingLive.value == true
                ) {
                    val view = presenter.b as CheckoutFragment?
                    view?.enableViews()
                } else {
                    if (viewModel.ticketSelectionLive.value == CheckoutStep.SELECT_PAYMENT_METHOD) {
                        val view = presenter.b as CheckoutFragment?
                        view?.disableViews()
                    }
                }
            }
            // If payment isn't ready, or timerLive or mealsLive is null, nothing changes.
            // Otherwise p1 decides, and !! throws on a null value.
            4 -> {
                val ready = p1 as Boolean?
                if (presenter.isPaymentReady() &&
                    viewModel.timerLive.value != null &&
                    viewModel.mealsLive.value != null
                ) {
                    if (ready!!) {
                        val view = presenter.b as CheckoutFragment?
                        view?.enableViews()
                    } else {
                        if (viewModel.ticketSelectionLive.value == CheckoutStep.SELECT_PAYMENT_METHOD) {
                            val view = presenter.b as CheckoutFragment?
                            view?.disableViews()
                        }
                    }
                }
            }
            5 -> {
                val seats = p1 as List<*>?
                if (seats != null) {
                    // On SELECT_SEAT, fewer chosen seats than tickets disables the controls: 2
                    // seats for a total quantity of 3 disables them, and 3 enables them. On any
                    // other step a non-null list enables them.
                    if (seats.size < viewModel.getTotalQuantity() &&
                        viewModel.ticketSelectionLive.value == CheckoutStep.SELECT_SEAT
                    ) {
                        val view = presenter.b as CheckoutFragment?
                        view?.disableViews()
                    } else {
                        val view = presenter.b as CheckoutFragment?
                        view?.enableViews()
                    }
                }
            }
            // A null string changes nothing. Otherwise this works like mode 3 but without the
            // mealsLive check.
            6 -> {
                if (p1 as String? != null) {
                    if (presenter.isPaymentReady() &&
                        viewModel.timerLive.value != null &&
                        viewModel.processingLive.value == true
                    ) {
                        val view = presenter.b as CheckoutFragment?
                        view?.enableViews()
                    } else {
                        if (viewModel.ticketSelectionLive.value == CheckoutStep.SELECT_PAYMENT_METHOD) {
                            val view = presenter.b as CheckoutFragment?
                            view?.disableViews()
                        }
                    }
                }
            }
            else -> {
                // Every other mode works like mode 6 but checks mealsLive instead of timerLive.
                if (p1 as String? != null) {
                    if (presenter.isPaymentReady() &&
                        viewModel.mealsLive.value != null &&
                        viewModel.processingLive.value == true
                    ) {
                        val view = presenter.b as CheckoutFragment?
                        view?.enableViews()
                    } else {
                        if (viewModel.ticketSelectionLive.value == CheckoutStep.SELECT_PAYMENT_METHOD) {
                            val view = presenter.b as CheckoutFragment?
                            view?.disableViews()
                        }
                    }
                }
            }
        }
        return Unit
    }
}
