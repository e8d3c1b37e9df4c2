package app.cinema.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cinema.model.AreaViewModel
import app.cinema.model.CinemaViewModel
import app.cinema.model.MovieSessionDateViewModel
import app.cinema.model.MovieViewModel
import com.teldarex.trinum.trinumdal.managers.CinemaManager

/**
 * The zone billboard's state, kept by the activity across its presenters: the zone's cinemas, of
 * which the selected ones get a page each, and whether a cinema filter is on (the filter icon
 * follows it).
 */
class BillboardByZoneViewModel : ViewModel() {
    val selectedItems = MutableLiveData<List<CinemaViewModel>>()
    val cinemaDisplayCount = MutableLiveData<Boolean>()
    /** The area whose movies are loaded. */
    val selectedArea = MutableLiveData<AreaViewModel?>()
    /** The zone's cinemas followed by the "all" item. */
    val cinemaItems = MutableLiveData<List<Any>>()
    /** The days with sessions, and the one shown. */
    val dates = MutableLiveData<List<MovieSessionDateViewModel>>()
    val selectedDate = MutableLiveData<MovieSessionDateViewModel?>()
    /** Hour range, in milliseconds of the day; null while unset. */
    val startTime = MutableLiveData<Long?>()
    val endTime = MutableLiveData<Long?>()
    /** The area's movies; null until loaded. */
    val movies = MutableLiveData<List<MovieViewModel>?>()
    /** The data layer its cinemas come from; it keeps the last zone billboard's cinemas. */
    val repository: CinemaManager get() = CinemaManager
}
