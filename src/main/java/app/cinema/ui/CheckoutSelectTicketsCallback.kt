/*
 * Receives the checkout service's answer to the ticket-selection request and, when the presenter's
 * b is set, updates the checkout view model and reports the add-to-cart. On success it hides
 * loading, publishes a TransactionViewModel with the ticket price in hundredths and advances the
 * step. It then logs an add-to-cart event built from order fields and, when an order is loaded,
 * passes one movie entry and one entry per selected item to insider calls. On error it hides
 * loading and shows the message. When b is null, both callbacks stop after the super call.
 */
package app.cinema.ui

import android.os.Bundle
import app.models.CheckoutStep
import android.util.Log
import app.cinema.model.TicketsPrice
import app.cinema.model.TransactionViewModel
import app.screens.CheckoutFragment as CheckoutView
import com.facebook.appevents.AppEventsLogger
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.service.TrinumError

public class CheckoutSelectTicketsCallback(val checkoutPresenter: app.cinema.ui.CheckoutFragment, val checkoutView: CheckoutView) : CheckoutManager.CheckoutManagerInterface {

    /**
     * Stops the loading indicator before showing error.message, so the message is not left under a
     * spinner; only the super call runs when b is null.
     */
    public override fun onError(error: TrinumError) {
        super.onError(error)
        if (checkoutPresenter.b == null) return
        val view = checkoutView
        view.hideLoading()
        view.showErrorMessage(error.message)
    }

    public override fun onCheckoutSelectTickets(transaction: TransactionModel) {
        super.onCheckoutSelectTickets(transaction)
        val checkoutPresenter = checkoutPresenter

        val checkoutModel = checkoutPresenter.viewModel

        // With b null the answer is dropped here, so no price, step or analytics change happens.
        if (checkoutPresenter.b == null) return

        val view = checkoutView
        view.hideLoading()

        checkoutModel.showDetailsLive.value = TransactionViewModel(transaction).apply {
            // The price is kept as a rounded whole number of hundredths: a subtotal of 125.5
            // becomes 12550.
            ticketsPrice = TicketsPrice(Math.round(checkoutModel.getSubtotal() * 100))
        }
        // With the tickets held, the purchase goes on to the seats, as each later step's answer
        // moves it on.
        checkoutModel.ticketSelectionLive.value = CheckoutStep.SELECT_SEAT

        // Every parameter is a string except value, which carries the unrounded subtotal; currency
        // is fixed to MXN and a null cinemaName goes out as an empty string.
        val bundle = Bundle()


        bundle.putString("content_type", "product");
        bundle.putString("session_id", checkoutModel.getCinemaId());
        bundle.putString("movie_country", checkoutModel.getOrderCode());
        bundle.putString("num_items", checkoutModel.getTotalQuantity().toString());
        bundle.putString("movie_age_rating", checkoutModel.getAgeRating());
        bundle.putString("movie_version", checkoutModel.getSeatLabels());
        bundle.putString("movie_year", checkoutModel.getYear());
        bundle.putString("currency", "MXN");
        bundle.putString("content_name", checkoutModel.getOrderLabel());
        bundle.putString("movie_starring", checkoutModel.getOrderNote())
        bundle.putString("content_ids", checkoutModel.getPromoCode())
        bundle.putString("movie_genre", checkoutModel.getGenre());
        bundle.putString("session_time", checkoutModel.getTimeText());
        bundle.putString("session_date", checkoutModel.getDateText());
        bundle.putString("movie_directors", checkoutModel.getOrderReference());
        bundle.putString("session_cinema", checkoutModel.cinemaName ?: "");
        bundle.putDouble("value", checkoutModel.getSubtotal());

        // Sends the standard add-to-cart event name with the bundle, then writes the same bundle
        // to the debug log.
        AppEventsLogger.newLogger(view.requireContext()).logEvent("fb_mobile_add_to_cart", bundle)
        Log.d("CYTATRO", AppEventsLogger::class.java.name + " -> fb_mobile_add_to_cart -> " + bundle)

        val movieToSendInsider = checkoutModel.orderLive.value
        // Without a loaded order nothing below runs, so no movie or item entries are sent.
        if (movieToSendInsider != null) {
                val price = checkoutModel.getSubtotal()
                val value = checkoutModel.getTotalQuantity()
                // The movie entry takes the order's id and name, its genres as an array (empty
                // when details or genres are null), its subtitle (empty when null), the whole
                // subtotal and MXN; qu is set only for a positive total quantity and when a is
                // true.
                val insider = com.useinsider.insider.i_2.c
                //creamos el objeto de producto como un objeto de comportamiento
                val movieBehavioir = insider.a(movieToSendInsider.id, movieToSendInsider.name, (movieToSendInsider.details?.genres as List<String>?)?.toTypedArray() ?: arrayOf(), movieToSendInsider.details?.subtitle ?: "", price, "MXN")
                //agregamos el qu para saber la cantidad
                if (movieBehavioir.a && value > 0) movieBehavioir.b["qu"] = value

                insider.e(movieBehavioir)
                movieBehavioir.b()

                // one product per selected combo, tagged with the combo name
                val combos = Array(checkoutModel.getSelectedItems().size) { i ->
                    val price = checkoutModel.getSelectedItems()[i].priceValue ?: 0.0
                    // Each item entry reuses the movie's id, name, genres and subtitle, taking
                    // only price, quantity and the movie_combo tag from the item; a null
                    // priceValue becomes 0.0.
                    val quantity = checkoutModel.getSelectedItems()[i].quantity;
                    val comboBehavior = insider.a(movieToSendInsider.id, movieToSendInsider.name, (movieToSendInsider.details?.genres as List<String>?)?.toTypedArray() ?: arrayOf(), movieToSendInsider.details?.subtitle ?: "", price, "MXN");
                    if (comboBehavior.a && quantity > 0) comboBehavior.b["qu"] = quantity;

                    comboBehavior.e("movie_combo", checkoutModel.getSelectedItems()[i].name);

                    comboBehavior
                }

                // Both try blocks pass any exception to h on insider.a, so a failure here never
                // leaves the callback; nothing is sent when j() is false.
                try {
                    if (insider.j()) {
                        val core = insider.a
                        try {
                            core.o(com.useinsider.insider.h_2(combos))
                        } catch (e: Exception) {
                            core.h(e)
                        }
                    }
                } catch (e: Exception) {
                    insider.a.h(e)
                }

                // Builds one text line per item entry from its movie_combo value, d() and qu,
                // which reads as null when qu was never set.
                var logStr1: String
                val b = StringBuilder()
                for (cmb in combos) {
                    b.append("     * \"" + cmb.b["movie_combo"] + "\"; Price: " + cmb.d() + "; Qty:" + (cmb.b["qu"] as Int?) + ".\n")
                }
                logStr1 = b.toString()
        }
    }

}
