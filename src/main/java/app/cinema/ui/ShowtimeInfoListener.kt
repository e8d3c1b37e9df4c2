/*
 * Receives checkout manager callbacks for a showtime and publishes them into the presenter's view
 * model. A loaded showtime sets the session, returns the step to ticket selection, loads its
 * tickets as cart items and publishes seat types merged from the showtime and app settings. An
 * error returns the step to ticket selection and shows the message on the checkout screen.
 */
package app.cinema.ui

import app.cinema.model.MovieShowtimeViewModel
import app.cinema.model.SeatTypeViewModel
import app.models.CheckoutStep
import app.screens.CheckoutFragment
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.models.MovieShowtimeModel
import com.teldarex.trinum.trinumdal.models.SeatType
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Checkout Listener
 */
 class ShowtimeInfoListener(
    private val presenter: app.cinema.ui.CheckoutFragment
) : CheckoutManager.CheckoutManagerInterface {

    override fun onGetShowtimeInfo(showtime: MovieShowtimeModel) {
        super.onGetShowtimeInfo(showtime)

        val session = MovieShowtimeViewModel(showtime)
        val viewModel = presenter.viewModel
        viewModel.sessionLive.value = session
        viewModel.ticketSelectionLive.value = CheckoutStep.SELECT_TICKET
        viewModel.cartItemsLive.value = session.tickets

        // The configured seat types, or an empty list when the settings or their seat types are
        // null.
        val seatTypes = (SettingsManager.settings?.seatTypes
                ?: emptyList<SeatType>()).map { SeatTypeViewModel(it) }.toMutableList()
        val sessionSeatTypes = session.seatTypes
        if (!sessionSeatTypes.isNullOrEmpty()) {
            // Append the configured seat types that the showtime does not list yet
            for (seatType in seatTypes) {
                // Matched by type only. With showtime types [A, B] and configured [B, C], the
                // showtime's own list becomes [A, B, C], changed in place.
                if (sessionSeatTypes.none { it.type == seatType.type }) {
                    sessionSeatTypes.add(seatType)
                }
            }
            viewModel.candyCountLive.value = sessionSeatTypes
            return
        }
        // A showtime with no seat types gets the configured list alone.
        viewModel.candyCountLive.value = seatTypes
    }

    override fun onError(error: TrinumError) {
        super.onError(error)

        // When b is null, nothing is reset or shown.
        val view = presenter.b ?: return
        presenter.viewModel.ticketSelectionLive.value = CheckoutStep.SELECT_TICKET
        val fragment = view as CheckoutFragment
        fragment.hideLoading()
        fragment.showErrorMessage(error.message)
    }
}
