/*
 * Reacts to values observed by the cinema detail presenter, one instance per value. Null values
 * are ignored; the rest either update the view directly or start work on the IO dispatcher: a new
 * cinema loads movies or notifies the view, a date list redraws the dates adapter, two lists go to
 * BillboardMoviesLoader as formats or languages, a movie list fills or empties the movie list, and
 * the remaining values start their tasks. View calls are skipped when the presenter has no view.
 */
package app.cinema

import app.adapters.DatesAdapter
import app.entities.CinemaItem
import app.entities.ScheduleSelection
import app.extensions.gone
import app.extensions.visible
import app.loaders.CinemaMoviesLoaderTask
import app.loaders.MovieSelectionTask
import app.schedule.CinemaMoviesTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind selects which observed value of the presenter this instance handles
class BillboardObserver(private val presenter: CinemaDetailPresenter, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val cinema = value as CinemaItem?
                if (cinema != null) {
                    // Ordinal 0 sets the title, shows dates and content, hides the separate name
                    // text and loads the cinema's movies; ordinal 1 only tells the view the cinema
                    // has loaded.
                    when (presenter.mode.ordinal) {
                        0 -> {
                            presenter.view?.setScreenTitle(cinema.name)
                            presenter.view?.binding?.let {
                                it.datesList.visible()
                                it.contentLayout.visible()
                                it.cinemaNameText.gone()
                            }
                            CoroutineScope(Dispatchers.IO).launch(block = CinemaMoviesLoaderTask(presenter, null))
                        }
                        1 -> presenter.view?.onCinemaLoaded()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Cinema info is shown in both modes; a missing info object gives empty
                    // primary and secondary text.
                    val info = cinema.info
                    presenter.view?.showCinemaInfo(
                        cinemaName = cinema.name,
                        primaryText = info?.primaryText ?: "",
                        secondaryText = info?.secondaryText ?: ""
                    )
                }
            }
            1 -> {
                if ((value as List<*>?) != null) {
                    // The emitted list only triggers the redraw; the dates drawn are read again
                    // from the view model, so a null there skips it.
                    val dates = presenter.viewModel.dates.value
                    if (dates != null) {
                        presenter.view?.binding?.let { binding ->
                            val recyclerView = binding.datesList
                            val adapter = recyclerView.adapter as? DatesAdapter
                            if (adapter != null) {
                                adapter.items = dates
                                adapter.notifyDataSetChanged()
                                // Bring the selected date into view unless it is already the first one
                                if (dates.indexOfFirst { it.isSelected } > 0) {
                                    recyclerView.scrollToPosition(dates.indexOfFirst { it.isSelected })
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                val list = value as List<*>?
                if (list != null) {
                    CoroutineScope(Dispatchers.IO).launch(block = BillboardMoviesLoader(presenter, list, 0))
                }
            }
            3 -> {
                val movies = value as List<*>?
                if (!movies.isNullOrEmpty()) {
                    presenter.view?.binding?.let {
                        it.moviesList.visible()
                        it.emptyMoviesView.gone()
                    }
                    presenter.view?.showMovies(movies)
                } else {
                    presenter.view?.showEmptyMovies()
                    presenter.view?.hideLoadingView()
                }
            }
            4 -> {
                val list = value as List<*>?
                if (list != null) {
                    CoroutineScope(Dispatchers.IO).launch(block = BillboardMoviesLoader(presenter, list, 1))
                }
            }
            5 -> {
                val list = value as List<*>?
                if (list != null) {
                    // Without a selected cinema the list is dropped.
                    val cinema = presenter.selectedCinema.value
                    if (cinema != null) {
                        CoroutineScope(Dispatchers.IO).launch(
                            block = CinemaMoviesTask(cinema, list, presenter, null, 29)
                        )
                    }
                }
            }
            else -> {
                // Any kind above 5, and any negative kind, treats the value as a
                // ScheduleSelection.
                val selection = value as ScheduleSelection?
                if (selection != null) {
                    CoroutineScope(Dispatchers.IO).launch(
                        block = MovieSelectionTask(presenter, selection, null, 12)
                    )
                }
            }
        }
    }
}
