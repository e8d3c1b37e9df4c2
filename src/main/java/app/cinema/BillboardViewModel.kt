package app.cinema

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cinema.model.AreaViewModel
import app.cinema.model.MovieAttributeViewModel
import app.cinema.model.MovieSessionDateViewModel
import com.teldarex.trinum.trinumdal.models.CinemaModel

/**
 * What the billboard of a cinema shows, kept by the hosting activity so that its screens share
 * it: the area picked, every cinema, the day and the hour range, format and language filters.
 */
class BillboardViewModel : ViewModel() {
    val selectedArea = MutableLiveData<AreaViewModel?>()

    /** True while the billboard screen is shown. */
    val isScreenActive = MutableLiveData<Boolean>()

    /** Hour range, in milliseconds of the day; null while unset. */
    val startTimeFilter = MutableLiveData<Long?>()
    val endTimeFilter = MutableLiveData<Long?>()

    val formatFilters = MutableLiveData<List<MovieAttributeViewModel>>()
    val languageFilters = MutableLiveData<List<MovieAttributeViewModel>>()

    val cinemas = MutableLiveData<List<CinemaModel>>()

    /** The day whose sessions are shown. */
    val dateFilter = MutableLiveData<MovieSessionDateViewModel?>()

    val loading = MutableLiveData<Boolean>()
}
