package app.cinema.ui

import app.cinema.model.MovieShowtimeViewModel
import app.cinema.model.PriceItem
import app.dispatch.LoaderException
import app.models.CheckoutStep
import app.models.Navigator
import app.viewmodel2.CheckoutViewModel

/** Checkout observer mappings: mode 0 tells whether a priced item matches one of the session's
 * payment methods, any other mode maps a checkout step to the resulting step. */
class PaymentStateLambda(val viewModel: CheckoutViewModel, val mode: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (mode) {
        0 -> {
            // A null price counts as 0. An item matches only with a positive price, a label
            // passing the check, and a session payment method that the label names.
            val amount = (p1 as PriceItem).price ?: 0.0
            (
                amount > 0.0 &&
                    p1.label?.let { !bu.o_2.d0(it) } == true &&
                    (viewModel.sessionLive.value as MovieShowtimeViewModel?)?.paymentMethods?.any { Navigator.parsePurchaseMode(p1.label) == it } == true
            )
        }
        else -> when (p1 as CheckoutStep?) {
            // The ticket step maps to OTHER.
            CheckoutStep.SELECT_TICKET -> CheckoutStep.OTHER
            // Seat allocation keeps the seat step. Otherwise the candy bar comes next when
            // offered, else the payment suggestion.
            CheckoutStep.SELECT_SEAT -> {
                val session = viewModel.sessionLive.value as MovieShowtimeViewModel?
                if (session?.seatAllocation == true) {
                    CheckoutStep.SELECT_SEAT
                } else {
                    val next = viewModel.sessionLive.value as MovieShowtimeViewModel?
                    if (next?.hasCandyBar == true) CheckoutStep.CANDY_BAR else CheckoutStep.SELECT_PAYMENT_SUGGESTION
                }
            }
            CheckoutStep.CANDY_BAR -> {
                val bar = viewModel.sessionLive.value as MovieShowtimeViewModel?
                if (bar?.hasCandyBar == true) CheckoutStep.CANDY_BAR else CheckoutStep.SELECT_PAYMENT_SUGGESTION
            }
            CheckoutStep.SELECT_PAYMENT_SUGGESTION -> CheckoutStep.SELECT_PAYMENT_SUGGESTION
            CheckoutStep.SELECT_PAYMENT_METHOD -> CheckoutStep.SELECT_PAYMENT_METHOD
            CheckoutStep.OTHER -> CheckoutStep.OTHER
            else -> throw LoaderException(13)
        }
    }
}
