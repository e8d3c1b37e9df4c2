package app.cinema

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.cinema.model.MovieShowtimeViewModel
import com.cytatro.cytatro.views.activities.CheckoutActivity
import java.io.Serializable

/**
 * A session picked on a cinema's detail, run later as a no-argument callback: kind 0 opens the
 * checkout for [session] at the presenter's cinema.
 */
class CinemaSessionAction(
    private val presenter: app.cinema.ui.BillboardSelectionFragment,
    private val session: MovieShowtimeViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (kind != 0) return
        // With no view left, the tap opens nothing.
        val view = presenter.b ?: return
        val context = (view as? Fragment)?.context ?: view as? Context ?: return
        val cinema = (presenter.viewModel as app.viewmodel2.CinemaViewModel).cinemaSearch.value
        val sessionId = session.id ?: "-"
        // The movie and its version are the ones that hold this session.
        val movie = cinema?.movies?.firstOrNull { it.findSessionGroup(sessionId) != null }
        val intent = Intent(context, CheckoutActivity::class.java)
        intent.putExtra("com.cytatro.CheckoutActivity.CANDY_BAR_ONLY_FLAG", false)
        intent.putExtra("com.cytatro.CINEMA_STYLE", null as Serializable?)
        intent.putExtra("com.cytatro.cytatro.CINEMA_ID", cinema?.id ?: session.cinemaId ?: "-")
        intent.putExtra("com.cytatro.cytatro.CINEMA_NAME", cinema?.name ?: "")
        intent.putExtra("com.cytatro.cytatro.MOVIE_ID", movie?.id ?: session.movieId ?: "-")
        intent.putExtra("com.cytatro.cytatro.MOVIE_SESSION_ID", sessionId)
        intent.putExtra("com.cytatro.cytatro.MOVIE_VERSION_ID", movie?.findSessionGroup(sessionId)?.id ?: "")
        intent.putExtra("com.cytatro.cytatro.SESSION_LOADER_OVERRIDE", session.loaderOverride)
        context.startActivity(intent)
    }
}
