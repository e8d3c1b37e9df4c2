package app.cinema

import androidx.lifecycle.MutableLiveData
import app.filters.Selectable
import app.viewmodel2.AccountViewModel
import app.cinema.model.AreaViewModel
import app.cinema.model.MovieSessionDateViewModel
import com.teldarex.trinum.trinumdal.models.CinemaModel

/**
 * What the billboard of a cinema shows, kept by the hosting activity so that its screens share
 * it: the area picked, every cinema, the day and the hour range, format and language filters.
 * The filters are the ones the filter screen (FilterFragment) picks, under the list's names.
 */
class BillboardViewModel : AccountViewModel() {
    val selectedArea = MutableLiveData<AreaViewModel?>()

    /** True while the billboard screen is shown. */
    val isScreenActive = MutableLiveData<Boolean>()

    /** Hour range, in milliseconds of the day; null while unset. */
    val startTimeFilter: MutableLiveData<Long> get() = _startTime
    val endTimeFilter: MutableLiveData<Long> get() = _endTime

    /** The format and language options, each with its "all" entry. */
    val formatFilters: MutableLiveData<List<Selectable>> get() = timeRangeOptions
    val languageFilters: MutableLiveData<List<Selectable>> get() = qualityOptions

    val cinemas = MutableLiveData<List<CinemaModel>>()

    /** The day whose sessions are shown. */
    val dateFilter = MutableLiveData<MovieSessionDateViewModel?>()

    val loading = MutableLiveData<Boolean>()
}
