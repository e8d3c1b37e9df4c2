/*
 * Turns checkout events into calls on handler functions, one notify function per event, passing
 * the possibly null CheckoutManagerInterface and the payload through unchanged. Apart from the
 * three that reach the dispatch functions, each notify function calls an on handler in this file
 * whose body is empty, so calling it has no visible effect. Nothing here checks the interface for
 * null.
 */
package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.CheckoutManager.CheckoutManagerInterface
import com.teldarex.trinum.trinumdal.models.MovieShowtimeModel
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Each notify function is a one-line forwarder, and its on counterpart receives exactly the
 * arguments passed to it.
 */
fun notifyShowtime(cmi: CheckoutManagerInterface?, model: MovieShowtimeModel) {
    onShowtime(cmi, model)
}

fun notifySmartUrl(cmi: CheckoutManagerInterface?, s: String) {
    onSmartUrl(cmi, s)
}

/**
 * tickets is a star-projected ArrayList, so its element type is not checked on the way to
 * onTickets.
 */
fun notifyTickets(cmi: CheckoutManagerInterface?, tickets: ArrayList<*>) {
    onTickets(cmi, tickets)
}

/**
 * Every handler in this group ignores its arguments and returns at once; giving one a body is what
 * makes the matching notify call take effect.
 */
fun onTransactionApproved(cmi: CheckoutManagerInterface?, transaction: TransactionModel) {}
fun onTransactionDeclined(cmi: CheckoutManagerInterface?, transaction: TransactionModel) {}
fun onTransactionPending(cmi: CheckoutManagerInterface?, transaction: TransactionModel) {}
fun onLoadingChanged(cmi: CheckoutManagerInterface?, loading: Boolean) {}
fun onProcessingChanged(cmi: CheckoutManagerInterface?, processing: Boolean) {}
fun onTransactionMessages(cmi: CheckoutManagerInterface?, transaction: TransactionModel, messages: List<*>) {}
fun onTransactionUpdated(cmi: CheckoutManagerInterface?, transaction: TransactionModel) {}
fun onTransactionReset(cmi: CheckoutManagerInterface?, transaction: TransactionModel) {}
/**
 * The second string is nullable and is forwarded as given, including null.
 */
fun onPaymentStatus(cmi: CheckoutManagerInterface?, status: String, s: String?) {}
fun onPaymentUrl(cmi: CheckoutManagerInterface?, paymentUrl: String) {}
fun onShowtime(cmi: CheckoutManagerInterface?, showtime: MovieShowtimeModel) {}
fun onSmartUrl(cmi: CheckoutManagerInterface?, smartUrl: String) {}
fun onTickets(cmi: CheckoutManagerInterface?, tickets: ArrayList<*>) {}

/**
 * Start, finish and error are the only notifications that reach the BaseManager defaults (dispatchStart, dispatchFinish, dispatchError). All the others
 * end in the empty handlers above.
 */
fun notifyCheckoutStarted(cmi: CheckoutManagerInterface?) {
    dispatchStart(cmi)
}

fun notifyCheckoutFinished(cmi: CheckoutManagerInterface?) {
    dispatchFinish(cmi)
}

/**
 * Approved, declined and pending each go to their own handler, so the outcome is told apart by
 * which function is called and not by a value in the model.
 */
fun notifyApproved(cmi: CheckoutManagerInterface?, model: TransactionModel) {
    onTransactionApproved(cmi, model)
}

fun notifyDeclined(cmi: CheckoutManagerInterface?, model: TransactionModel) {
    onTransactionDeclined(cmi, model)
}

fun notifyPending(cmi: CheckoutManagerInterface?, model: TransactionModel) {
    onTransactionPending(cmi, model)
}

fun notifyLoadingChanged(cmi: CheckoutManagerInterface?, loading: Boolean) {
    onLoadingChanged(cmi, loading)
}

fun notifyProcessingChanged(cmi: CheckoutManagerInterface?, processing: Boolean) {
    onProcessingChanged(cmi, processing)
}

fun notifyTransactionMessages(cmi: CheckoutManagerInterface?, model: TransactionModel, messages: List<*>) {
    onTransactionMessages(cmi, model, messages)
}

fun notifyTransactionUpdated(cmi: CheckoutManagerInterface?, model: TransactionModel) {
    onTransactionUpdated(cmi, model)
}

fun notifyTransactionReset(cmi: CheckoutManagerInterface?, model: TransactionModel) {
    onTransactionReset(cmi, model)
}

/**
 * Errors go to dispatchError, which receives the possibly null interface as
 * given.
 */
fun notifyCheckoutError(cmi: CheckoutManagerInterface?, e: TrinumError) {
    dispatchError(cmi, e)
}

fun notifyPaymentStatus(cmi: CheckoutManagerInterface?, s: String, s1: String?) {
    onPaymentStatus(cmi, s, s1)
}

fun notifyPaymentUrl(cmi: CheckoutManagerInterface?, s: String) {
    onPaymentUrl(cmi, s)
}
