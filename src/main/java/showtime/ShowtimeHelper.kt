package showtime

import app.cinema.model.MovieShowtimeViewModel
import app.contracts.CheckoutViewContract
import app.dialogs.DialogFactory
import app.events.ToggleCallbacks
import app.ui.views.BaseActivity
import com.cytatro.R

/**
 * Showtimes on the movie screen.
 */
object ShowtimeHelper {

    /**
     * An early-morning showtime (before the last movie time) counts toward the previous day's
     * listing: the user confirms its real date and hour before it is loaded. Confirming runs
     * [onConfirm]; cancelling does nothing.
     */
    @JvmStatic
    fun showConfirmation(view: CheckoutViewContract, showtime: MovieShowtimeViewModel, onConfirm: () -> Any?) {
        val activity = view as BaseActivity
        val session = showtime.session ?: return
        DialogFactory.createDialog(
            activity,
            activity.getString(R.string.showtime_early_title),
            activity.getString(R.string.showtime_early_body, session.formatDisplayDate(), session.formatTime()),
            activity.getString(R.string.confirm_text),
            activity.getString(R.string.cancel_text),
            object : ToggleCallbacks {
                override fun onOpen() {
                    onConfirm()
                }

                override fun onClose() {}
            }
        ).show()
    }
}
