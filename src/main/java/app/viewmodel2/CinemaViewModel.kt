package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.cinema.model.AreaViewModel
import app.cinema.model.CinemaAttributeViewModel
import app.cinema.model.CinemaViewModel as CinemaItem
import app.filters.Selectable
import com.teldarex.trinum.trinumdal.models.CinemaModel
import livedata.LiveDataUtils

/**
 * Cinema list state: loaded cinemas, selected date and list filters.
 */
@Suppress("unused")
class CinemaViewModel : BaseViewModel() {
    /** The billboard's hour range, start and end in milliseconds of the day. */
    @JvmField val favoriteCinemas = MutableLiveData<Long>()
    @JvmField val cinemas = MutableLiveData<List<CinemaItem>>()
    val cinemaErrors = MutableLiveData<String?>()
    /** The cinemas' formats offered by the cinema filter, "ALL" first. */
    @JvmField val selectedDate = MutableLiveData<List<CinemaAttributeViewModel>>()
    @JvmField val nearbyCinemas = MutableLiveData<Long>()
    private val selectedCinemaIds = MutableLiveData<List<String>>()
    /** The billboard's format and language options (the filter edits copies of them). */
    @JvmField val showtimeDates = MutableLiveData<List<Selectable>>()
    val cinemaMessage = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)
    val cinemaStatus = MutableLiveData<String>()
    val cinemaTypeFilter = MutableLiveData<String>()
    @JvmField val cinemaSorted = MutableLiveData<List<Selectable>>()
    val selectedCinemaId = MutableLiveData<String>()
    val cinemaFilter = MutableLiveData<String>()
    /** The cinema picked from the list, the map or a search. */
    @JvmField val cinemaSearch = MutableLiveData<CinemaItem?>()
    val selectedCity = MutableLiveData<String>()
    val cities = MutableLiveData<List<String>>()
    /** The area picked for the cinema list. */
    val areaState = MutableLiveData<AreaViewModel>()
    /** The zone billboard's zones, cinema options and picked cinemas. */
    val zoneSelection = MutableLiveData<List<Selectable>>()
    val cinemaOptions = MutableLiveData<List<Selectable>>()
    val cinemaSelection = MutableLiveData<List<Selectable>?>()

    /** True while any list filter or sort is applied. */
    val hasActiveFilters: LiveData<Boolean> =
        LiveDataUtils.combineFour(
            cinemaFilter,
            cinemaSearch,
            cinemaTypeFilter,
            cinemaSorted
        ) { filter, search, type, sorted ->
            !filter.isNullOrBlank() || search != null || !type.isNullOrBlank() || sorted?.any { !it.isSelected } == true
        }

    /**
     * False while no city is picked or the picked city is not in the loaded list, so a stale
     * selection reads as unselected.
     */
    val isCitySelected: LiveData<Boolean> =
        LiveDataUtils.combineTwo(cities, selectedCity) { cityList, city ->
            city != null && cityList?.contains(city) == true
        }

    /**
     * Emits only after the format list is set, as its text.
     */
    val selectedDateLabel: LiveData<String> = selectedDate.map { it.toString() }

    fun setCinemas(models: List<CinemaModel>) {
        // postValue lets this run off the main thread, but the list is applied on a later
        // main-thread pass, so an immediate findCinemaById may still see the old list.
        this.cinemas.postValue(models.map { CinemaItem(it) })
    }

    /**
     * Null when no list has been set yet or no id matches.
     */
    fun findCinemaById(cinemaId: String): CinemaItem? = cinemas.value?.find { it.id == cinemaId }

    /** Cinemas with at least one checked attribute. */
    fun getSelectedCinemas(): ArrayList<CinemaItem>? = cinemas.value?.filterTo(ArrayList()) { cinema ->
        cinema.attributes?.any { it.checked } == true
    }
}
