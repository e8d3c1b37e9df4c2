/*
 * Receives a cinema's now-showing movies and stores them in CinemaHomeFragment's view model. It
 * then starts a request for the area's movies, and a CinemaCallback handles that result. On error
 * it ends loading and, when a BillboardFragment is attached, refreshes section visibility and
 * shows the message.
 */
package app.cinema.ui

import app.ui.views.BaseFragment
import app.screens.BillboardFragment
import app.user.PreferencesStore
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.managers.MoviesManager
import com.teldarex.trinum.trinumdal.models.MovieModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class NowShowingMoviesListener(val presenter: CinemaHomeFragment) : CinemaManager.CinemaManagerInterface {
    override fun initService() { super.initService() }
    override fun finishService() { super.finishService() }

    override fun onError(error: TrinumError) {
        presenter.loadingEnd()
        (presenter.b as BillboardFragment?)?.let { presenter.updateSectionVisibility() }
        (presenter.b as BillboardFragment?)?.let { (it as BaseFragment).showErrorMessage(error.message) }
    }

    override fun onGetCinemaMovies(movies: ArrayList<MovieModel>) {
        super.onGetCinemaMovies(movies)
        presenter.viewModel.setNowShowingMovies(movies)
        // The area id comes from preferences. A missing store or key yields an empty string.
        MoviesManager.getAreaMovies(PreferencesStore.preferences?.getString("PREF_AREA_ID", "") ?: "",
            CinemaCallback(presenter)
        )
        // Loading ends as soon as the area request has been started, without waiting for its
        // result.
        presenter.loadingEnd()
    }


}
