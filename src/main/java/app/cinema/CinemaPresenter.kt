package app.cinema

import androidx.fragment.app.m_2
import androidx.lifecycle.MutableLiveData
import app.cinema.model.CinemaViewModel

/**
 * Screen logic of a cinema's detail: holds the cinema shown, with its movies, their versions and
 * sessions; the view it drives is in b.
 */
class CinemaPresenter(view: Any?, mode: Int) : m_2<Any>(view, mode) {
    /** The cinema shown, null until it is loaded. */
    val cinema = MutableLiveData<CinemaViewModel?>()
}
