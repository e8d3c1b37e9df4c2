package cinema

import app.cinema.FilterFragment
import app.cinema.model.CinemaViewModel as CinemaItem
import app.filters.Selectable

/**
 * The billboard filter screen's observers by kind: 0 the billboard's cinema, 1 to 4 the filter's
 * cinema, movie, language and format options, 5 and 6 the hour range's start and end. Each hands
 * the new value on to the presenter.
 */
@Suppress("UNCHECKED_CAST")
class FilterCallback(private val presenter: FilterFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> presenter.onCinemaChanged(value as CinemaItem?)
            1 -> presenter.onCinemaOptionsChanged(value as List<Selectable>?)
            2 -> presenter.onMovieOptionsChanged(value as List<Selectable>?)
            3 -> presenter.onLanguagesChanged(value as List<Selectable>?)
            4 -> presenter.onFormatsChanged(value as List<Selectable>?)
            else -> presenter.onHourRangeChanged()
        }
    }
}
