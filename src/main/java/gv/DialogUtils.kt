package gv

import android.content.Context
import androidx.fragment.app.Fragment
import app.cinema.model.MovieShowtimeViewModel
import app.dialogs.DialogFactory
import app.events.ToggleCallbacks
import com.cytatro.R

/** The dialogs the movie lists open over their screens. */
object DialogUtils {

    /**
     * Shows the session the customer tapped (movie, version, cinema, day and time) over [view], an
     * activity or a fragment; Continue runs [onContinue], Cancel only closes the dialog.
     */
    @JvmStatic
    fun showSessionDialog(
        view: Any,
        title: String,
        versionName: String,
        session: MovieShowtimeViewModel,
        cinemaName: String,
        onContinue: () -> Unit
    ) {
        val context = view as? Context ?: (view as Fragment).requireContext()
        val date = session.session
        val message = listOf(versionName, cinemaName, date?.formatDisplayDate(), date?.formatTime())
            .filter { !it.isNullOrEmpty() }
            .joinToString("\n")
        DialogFactory.createDialog(
            context,
            title,
            message,
            context.getString(R.string.continue_text),
            context.getString(R.string.cancel_text),
            object : ToggleCallbacks {
                override fun onOpen() {
                    onContinue()
                }

                override fun onClose() {
                }
            }
        ).show()
    }
}
