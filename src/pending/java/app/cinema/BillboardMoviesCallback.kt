/*
 * Receives a cinema's movie listing for CinemaDetailPresenter: an error clears both loading
 * indicators and shows the message, while a listing hides the loading indicator and hands the
 * cinema and movies to a BillboardCoroutine on the IO dispatcher.
 */
package app.cinema

import app.billboard2.BillboardCoroutine
import app.entities.CinemaItem
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillboardMoviesCallback(val owner: CinemaDetailPresenter,
                              val cinema: CinemaItem) : CinemaManager.CinemaManagerInterface {

    override fun onError(error: TrinumError) {
        super.onError(error)
        // owner.view may be null, in which case each view call is skipped.
        owner.view?.hideLoading()
        owner.view?.hideLoadingView()
        owner.view?.showErrorMessage(error.message)
    }

    override fun onGetCinemaMovies(movies: ArrayList<*>) {
        super.onGetCinemaMovies(movies)
        owner.view?.hideLoading()

        CoroutineScope(Dispatchers.IO).launch(
            block = BillboardCoroutine(cinema, movies, owner, null, 11)
        )
    }
}
