package app.handlers

import android.content.Intent
import app.billboard4.BillboardByCinemaFragment
import app.cinema.FilterPresenter
import com.cytatro.cytatro.views.activities.CheckoutActivity
import java.io.Serializable

/**
 * A tap on a session of a list, handed the movie id, the cinema id (empty when the list is of one
 * cinema) and the session id; [kind] picks the screen it runs on: 9 is the billboard by cinema,
 * which opens the checkout of that session at the shown cinema.
 */
class SwitchedHandler(private val target: Any, private val kind: Int) : (String, String, String) -> Unit {
    override fun invoke(movieId: String, cinemaId: String, sessionId: String) {
        if (kind != 9) return
        val fragment = target as BillboardByCinemaFragment
        val context = fragment.context ?: return
        val presenter = fragment.getPresenter() as FilterPresenter
        val intent = Intent(context, CheckoutActivity::class.java)
        intent.putExtra("com.cytatro.CheckoutActivity.CANDY_BAR_ONLY_FLAG", false)
        intent.putExtra("com.cytatro.CINEMA_STYLE", null as Serializable?)
        intent.putExtra("com.cytatro.cytatro.CINEMA_ID", cinemaId.ifEmpty { presenter.cinemaId })
        intent.putExtra("com.cytatro.cytatro.CINEMA_NAME", presenter.selectedCinema.value?.getName() ?: "")
        intent.putExtra("com.cytatro.cytatro.MOVIE_ID", movieId)
        intent.putExtra("com.cytatro.cytatro.MOVIE_SESSION_ID", sessionId)
        context.startActivity(intent)
    }
}
