package app.cinema.ui

import app.ui.views.BaseFragment
import app.cinema.data.Preferences
import app.cinema.fragments.CinemasFragment
import app.cinema.helpers.AppHelpers
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.managers.MoviesManager
import com.teldarex.trinum.trinumdal.service.TrinumError

class CinemaManagerListener2(val presenter: CinemaHomeFragment) : CinemaManager.CinemaManagerInterface {
    override fun initService() { super.initService() }
    override fun finishService() { super.finishService() }

    override fun onError(error: TrinumError) {
        // Request state is cleared before the fragment check, so it is cleared even when the
        // fragment is gone.
        presenter.onRequestFinished()
        (presenter.b as CinemasFragment?)?.let { AppHelpers.resetView(it) }
        (presenter.b as CinemasFragment?)?.let { (it as BaseFragment).showErrorMessage(error.message) }
    }

    override fun onGetCinemaMovies(movies: ArrayList<*>) {
        super.onGetCinemaMovies(movies)
        presenter.cinemaMovies.h(movies)
        // A missing preference store or area ID falls back to an empty string.
        MoviesManager.getAreaMovies(Preferences.sharedPreferences?.getString("PREF_AREA_ID", "") ?: "",
            AreaMoviesListener(presenter)
        )
        // This runs right after the area request starts, not when it completes.
        presenter.onRequestFinished()
    }


}
