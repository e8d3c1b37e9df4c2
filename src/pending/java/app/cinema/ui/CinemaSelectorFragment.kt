package app.cinema.ui

import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.ui.views.BaseActivity
import com.cytatro.cytatro.views.activities.SelectCinemaActivity
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.managers.LocationManager
import com.teldarex.trinum.trinumdal.models.StateModel
import contracts.SelectCinemaContract
import contracts.SelectCinemaView
import enums.SelectorType
import livedata.LiveDataExtensions
import maps.Named
import app.cinema.model.AreaViewModel
import app.cinema.model.StateViewModel
import utils.AnalyticsTracker
import utils.AppPreferences
import app.viewmodel2.DashboardViewModel

/**
 * Selects a state, an area or a cinema depending on selectorType. All selections live in the
 * activity-scoped DashboardViewModel.
 */
class CinemaSelectorFragment(
    activity: SelectCinemaActivity,
    val selectorType: SelectorType,
) : androidx.fragment.app.m_2<Any>(activity, 3), SelectCinemaContract {
    var initialized = false

    /**
     * Scoped to the activity, so this instance is shared with anything else in that activity that
     * asks for DashboardViewModel.
     */
    val viewModel: DashboardViewModel = ViewModelProvider(activity)[DashboardViewModel::class.java]

    init {
        when (selectorType) {
            SelectorType.ZONE_CINEMAS -> {
                AnalyticsTracker.firebaseAnalytics?.logEvent("screen_view_select_zone_cinemas", bundleOf(
                    "SCREEN" to "SELECT_ZONE_CINEMAS"
                ))
            }
            SelectorType.ZONE_BILLBOARD_ZONE -> {
                AnalyticsTracker.firebaseAnalytics?.logEvent("screen_view_select_billboard_zone", bundleOf(
                    "SCREEN" to "SELECT_ZONE_BILLBOARD_ZONE"
                ))
            }
            SelectorType.CINEMA -> {
                AnalyticsTracker.firebaseAnalytics?.logEvent("screen_view_select_cinema", bundleOf(
                    "SCREEN" to "SELECT_CINEMA"
                ))
            }
        }

        (b as SelectCinemaView?)?.let { (it as BaseActivity).showLoading(null) }
        // An empty id means there is no saved state to preselect. Missing preferences or a missing
        // key both give an empty id.
        val lastStateId = AppPreferences.preferences
            ?.getString(
                "PREF_STATE_ID",
                ""
            ) ?: ""
        // Use the cached states first, preselecting the last saved state
        LocationManager.getStates()?.let { fetchedStates ->
            viewModel.states.k(toStateItems(fetchedStates))
            (b as SelectCinemaView?)?.let { (it as BaseActivity).hideLoading() }
            // The cached states are shown at once. A saved state is preselected only when nothing
            // is selected yet.
            if (viewModel.selectedState.d() == null && lastStateId.isNotEmpty()) {
                viewModel.states.d()?.find {
                    it.id as String? == lastStateId
                }.let {
                    viewModel.selectedState.k(it)
                }
            }
        }
        (b as SelectCinemaView?)?.let { (it as BaseActivity).showLoading(null) }
        // Even with a cached list, states are requested again through StatesLoadedListener.
        // Cinemas are requested right after, without waiting.
        LocationManager.getStates(StatesLoadedListener(this))
        (b as SelectCinemaView?)?.let { (it as BaseActivity).showLoading(null) }
        CinemaManager.getAllCinemas(CinemasLoadedListener(this))
        // The location button is shown only when choosing a cinema, never for the zone selectors.
        when (selectorType) {
            SelectorType.ZONE_CINEMAS,
            SelectorType.ZONE_BILLBOARD_ZONE -> {
                (b as SelectCinemaView?)?.let {
                    (it as SelectCinemaActivity).binding.locationButton.isVisible = false
                }
            }
            SelectorType.CINEMA -> {
                (b as SelectCinemaView?)?.let {
                    (it as SelectCinemaActivity).binding.locationButton.isVisible = true
                }
            }
        }
    }

    /** Saves the state and area selected on the view model to SharedPreferences */
    fun saveSelectedArea() {
        // State and area are saved independently. If one is not selected, its stored keys keep
        // their earlier values. An id that is not a non-null String throws; names fall back to an
        // empty string.
        viewModel.run {
            (selectedState.d() as StateViewModel?)?.let {
                val stateId = it.id as String
                AppPreferences.preferences?.edit {
                    putString("PREF_STATE_ID_OF_SELECTED_AREA", stateId)
                }
                val stateName = it.name ?: ""
                AppPreferences.preferences?.edit {
                    putString("PREF_STATE_NAME_OF_SELECTED_AREA", stateName)
                }
            }
            (selectedArea.d() as AreaViewModel?)?.let {
                val areaId = it.id as String
                AppPreferences.preferences?.edit {
                    putString("PREF_AREA_ID_OF_SELECTED_AREA", areaId)
                }
                val newAreaName = it.name ?: ""
                AppPreferences.preferences?.edit {
                    putString("PREF_AREA_NAME_OF_SELECTED_AREA", newAreaName)
                }
            }
        }
    }

    /**
     * Matches on exact name and takes the first hit. A null name or no match clears
     * searchedCinema.
     */
    fun selectCinemaByName(cinemaName: String?) {
        viewModel.run {
            if (cinemaName != null) {
                cinemas.d()?.find { it.name == cinemaName }?.let {
                    searchedCinema.k(it)
                } ?: LiveDataExtensions.clear(searchedCinema)
            } else {
                LiveDataExtensions.clear(searchedCinema)
            }
        }

        updateConfirmButton()
    }

    /**
     * The cinema is looked up again by name, so pickedCinema holds the matching instance from the
     * cinemas list, not the argument itself.
     */
    fun selectCinema(selection: Named?) {
        viewModel.run {
            if (selection != null) {
                cinemas.d()?.find { it.name == selection.name }?.let {
                    pickedCinema.k(it)
                } ?: LiveDataExtensions.clear(pickedCinema)
            } else {
                LiveDataExtensions.clear(pickedCinema)
            }
        }

        updateConfirmButton()
    }

    /**
     * Despite the name, this matches against states and sets selectedState. No match or a null
     * name clears it.
     */
    fun selectAreaByName(areaName: String?) {
        viewModel.run {
            if (areaName != null) {
                states.d()?.find { it.name == areaName }?.let {
                    selectedState.k(it)
                } ?: LiveDataExtensions.clear(selectedState)
            } else {
                LiveDataExtensions.clear(selectedState)
            }
        }

        updateConfirmButton()
    }

    /** Selects the area with the given name among the areas of all states */
    fun selectZoneByName(zoneName: String?) {
        viewModel.run {
            if (zoneName != null) {
                // Areas of all states are merged, and states with null areas add nothing. If two
                // states share an area name, the first state in list order wins.
                val allAreas = ArrayList<AreaViewModel>()
                states.d()?.forEach { state ->
                    state.areas?.let { allAreas.addAll(it) }
                }
                allAreas.find { it.name == zoneName }?.let {
                    selectedArea.k(it)
                } ?: LiveDataExtensions.clear(selectedArea)
            } else {
                LiveDataExtensions.clear(selectedArea)
            }
        }

        updateConfirmButton()
    }

    fun updateConfirmButton() {
        // CINEMA enables confirm when either a searched or a picked cinema is set. The zone
        // selectors depend only on selectedArea, never on selectedState.
        when (selectorType) {
            SelectorType.CINEMA -> {
                if (viewModel.searchedCinema.d() != null) {
                    (b as SelectCinemaView?)?.let {
                        (it as SelectCinemaActivity).binding.confirmButton.isEnabled = true
                    }
                } else if (viewModel.pickedCinema.d() != null) {
                    (b as SelectCinemaView?)?.let {
                        (it as SelectCinemaActivity).binding.confirmButton.isEnabled = true
                    }
                } else {
                    (b as SelectCinemaView?)?.let {
                        (it as SelectCinemaActivity).binding.confirmButton.isEnabled = false
                    }
                }
            }
            SelectorType.ZONE_CINEMAS,
            SelectorType.ZONE_BILLBOARD_ZONE -> {
                if (viewModel.selectedArea.d() != null) {
                    (b as SelectCinemaView?)?.let {
                        (it as SelectCinemaActivity).binding.confirmButton.isEnabled = true
                    }
                } else {
                    (b as SelectCinemaView?)?.let {
                        (it as SelectCinemaActivity).binding.confirmButton.isEnabled = false
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun toStateItems(states: List<StateModel>): ArrayList<StateViewModel> {
            // Keeps the input order and preallocates the list to the input size.
            return states.mapTo(ArrayList(states.size)) {
                StateViewModel(it)
            }
        }
    }
}
