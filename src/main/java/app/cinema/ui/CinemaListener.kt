package app.cinema.ui

import androidx.lifecycle.MutableLiveData
import app.cinema.model.CinemaViewModel
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * The location cinemas that CinemaHomeFragment.restoreSelectedCinema fetched: the selected one is
 * published with the now-showing movies and opened, as when the list was already cached.
 */
class CinemaListener(
    private val presenter: CinemaHomeFragment,
    private val cinemaId: String,
    private val cinemaSearch: MutableLiveData<CinemaViewModel?>
) : CinemaManager.CinemaManagerInterface {
    override fun onGetLocationCinemas(cinemas: ArrayList<CinemaModel>) {
        cinemas.firstOrNull { it.id == cinemaId }?.let {
            val cinemaViewModel = CinemaViewModel(it)
            cinemaViewModel.movies = presenter.viewModel.nowShowingMovies.value
            cinemaSearch.value = cinemaViewModel
            presenter.b?.hideLoading()
            presenter.b?.openBillboardByCinema(cinemaId)
        }
        presenter.loadingEnd()
    }

    override fun onError(error: TrinumError) {
        presenter.loadingEnd()
        presenter.b?.showErrorMessage(error.message)
    }
}
