package app.cinema.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cinema.model.CinemaViewModel
import com.teldarex.trinum.trinumdal.managers.CinemaManager

/**
 * The zone billboard's state, kept by the activity across its presenters: the zone's cinemas, of
 * which the selected ones get a page each, and whether a cinema filter is on (the filter icon
 * follows it).
 */
class BillboardByZoneViewModel : ViewModel() {
    val selectedItems = MutableLiveData<List<CinemaViewModel>>()
    val cinemaDisplayCount = MutableLiveData<Boolean>()
    /** The data layer its cinemas come from; it keeps the last zone billboard's cinemas. */
    val repository: CinemaManager get() = CinemaManager
}
