package app.billboard4

import androidx.fragment.app.Fragment
import app.cinema.CinemaPresenter

/** A cinema's detail screen; its presenter drives it and holds the cinema shown. */
class CinemaDetailFragment : Fragment() {
    private val presenter = CinemaPresenter(this, 3)

    fun presenter(): Any = presenter
}
