/*
 * Drives the cinema, state and zone picker screen of SelectCinemaActivity, keeping every list and
 * choice in the activity-scoped DashboardViewModel. Construction logs a screen view for the
 * selector type and shows any cached states at once. It then asks LocationManager and
 * CinemaManager for fresh states and cinemas, and the cinemas arrive through applyCities. The
 * select methods turn names typed or picked on screen into view-model entries by first name match,
 * then recompute the apply button. bindView's observers push view-model changes back to the
 * screen, and every view access goes through b, so after unbindView clears it those calls do
 * nothing.
 */
package app.cinema.ui

import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.ui.views.BaseActivity
import com.cytatro.cytatro.views.activities.SelectCinemaActivity
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.managers.LocationManager
import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.models.StateModel
import contracts.SelectCinemaContract
import contracts.SelectCinemaView
import enums.SelectorType
import app.utils.LiveDataUtils as LiveDataExtensions
import items.Named
import app.cinema.model.AreaViewModel
import app.cinema.model.CinemaViewModel
import app.cinema.model.StateViewModel
import app.user.Analytics as AnalyticsTracker
import app.user.PreferencesStore as AppPreferences
import app.viewmodel2.DashboardViewModel
import android.content.Context
import android.location.Location
import app.cinema.model.DialogViewModel
import app.events.ToggleCallbacks
import app.ui.util.FunctionObserver
import com.cytatro.R
import verification.PermissionGroup
import verification.PermissionResult
import verification.PermissionStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * selectorType decides which analytics event is logged, whether the reset button shows, and which
 * selections enable the apply button.
 */
class CinemaSelectorFragment(
    activity: SelectCinemaActivity,
    val selectorType: SelectorType,
) : androidx.fragment.app.ScreenPresenter<Any>(activity, 3), SelectCinemaContract {
    /**
     * The first applyCities call only sets this flag and leaves the loading indicator up; a call
     * that finds it already true hides the indicator.
     */
    var initialized = false

    /**
     * Obtained from the activity through ViewModelProvider, so the activity and anything else
     * scoped to it share these LiveData values, and they outlive configuration changes.
     */
    val viewModel: DashboardViewModel = ViewModelProvider(activity)[DashboardViewModel::class.java]

    init {
        // Each selector type logs its own screen_view event; when Analytics has no
        // firebaseAnalytics instance, nothing is logged.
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
        // Falls back to an empty id when the preferences are missing or the key was never written,
        // and an empty id turns off the preselection below.
        val lastStateId = AppPreferences.preferences
            ?.getString(
                "PREF_STATE_ID",
                ""
            ) ?: ""
        // Use the cached states first, preselecting the last saved state
        LocationManager.states?.let { fetchedStates ->
            viewModel.states.value = toStateItems(fetchedStates)
            (b as SelectCinemaView?)?.let { (it as BaseActivity).hideLoading() }
            // Preselects only when no state is chosen yet, so a state the view model already holds
            // is kept.
            if (viewModel.selectedState.value == null && lastStateId.isNotEmpty()) {
                viewModel.states.value?.find {
                    it.id as String? == lastStateId
                }.let {
                    viewModel.selectedState.value = it
                }
            }
        }
        (b as SelectCinemaView?)?.let { (it as BaseActivity).showLoading(null) }
        // Fresh states are requested even when cached ones were already shown.
        LocationManager.getStates(LocationManagerCallback(this))
        (b as SelectCinemaView?)?.let { (it as BaseActivity).showLoading(null) }
        // The full cinema list requested here is what the name lookups and the location pick
        // search.
        CinemaManager.getAllCinemas(CinemaManagerCallback(this))
        // The reset button is offered only when picking a single cinema; both zone selectors hide
        // it.
        when (selectorType) {
            SelectorType.ZONE_CINEMAS,
            SelectorType.ZONE_BILLBOARD_ZONE -> {
                (b as SelectCinemaView?)?.let {
                    (it as SelectCinemaActivity).viewBinding.resetButton.isVisible = false
                }
            }
            SelectorType.CINEMA -> {
                (b as SelectCinemaView?)?.let {
                    (it as SelectCinemaActivity).viewBinding.resetButton.isVisible = true
                }
            }
        }
    }

    /**
     * Keeps the cinemas that CinemaManager loaded, as the list that the searches and picks look
     * in. They are converted where this is called, off the main thread; the list is set and the
     * loading ends (once the states are in too) on the main thread.
     */
    suspend fun applyCities(cinemaModels: List<CinemaModel>) {
        // The conversion runs on the caller's dispatcher; only the LiveData write and the flag
        // check switch to Main, where LiveData.value must be set.
        val cinemaItems = cinemaModels.map { CinemaViewModel(it) }
        withContext(Dispatchers.Main) {
            viewModel.cinemas.value = cinemaItems
            if (initialized) {
                (b as SelectCinemaView?)?.let { (it as BaseActivity).hideLoading() }
            } else {
                initialized = true
            }
        }
    }

    /** Saves the state and area selected on the view model to SharedPreferences */
    fun saveSelectedArea() {
        // Each value goes in its own edit block, and every write is skipped when
        // AppPreferences.preferences is null; an unselected state or area leaves its keys
        // untouched.
        viewModel.run {
            (selectedState.value as StateViewModel?)?.let {
                // The id must be a non-null String here, or the cast throws; the same holds for
                // the area id below.
                val stateId = it.id as String
                AppPreferences.preferences?.edit {
                    putString("PREF_STATE_ID_OF_SELECTED_AREA", stateId)
                }
                // A missing name is stored as an empty string, so the key is still written.
                val stateName = it.name ?: ""
                AppPreferences.preferences?.edit {
                    putString("PREF_STATE_NAME_OF_SELECTED_AREA", stateName)
                }
            }
            (selectedArea.value as AreaViewModel?)?.let {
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

    fun selectCinemaByName(cinemaName: String?) {
        viewModel.run {
            if (cinemaName != null) {
                // The let block yields Unit, which is non-null, so the elvis branch runs only when
                // cinemas is null or no name matches; among duplicate names the first cinema wins.
                cinemas.value?.find { it.name == cinemaName }?.let {
                    searchedCinema.value = it
                } ?: LiveDataExtensions.clear(searchedCinema)
            } else {
                LiveDataExtensions.clear(searchedCinema)
            }
        }

        // Runs after every change, including a clear, so the apply button always reflects the new
        // value.
        updateConfirmButton()
    }

    fun selectCinema(selection: Named?) {
        viewModel.run {
            if (selection != null) {
                // Matching is by name only: if two cinemas are both named "Centro", picking either
                // result selects the earlier one in the list.
                cinemas.value?.find { it.name == selection.name }?.let {
                    pickedCinema.value = it
                } ?: LiveDataExtensions.clear(pickedCinema)
            } else {
                LiveDataExtensions.clear(pickedCinema)
            }
        }

        updateConfirmButton()
    }

    /** Selects the state with the given name. No match or a null name clears it. */
    fun selectStateByName(stateName: String?) {
        viewModel.run {
            if (stateName != null) {
                states.value?.find { it.name == stateName }?.let {
                    selectedState.value = it
                } ?: LiveDataExtensions.clear(selectedState)
            } else {
                LiveDataExtensions.clear(selectedState)
            }
        }

        updateConfirmButton()
    }

    /** Selects the area with the given name among the areas of all states */
    fun selectAreaByName(areaName: String?) {
        viewModel.run {
            if (areaName != null) {
                // Areas of all states are flattened in state order, skipping states whose areas
                // are null, so a zone name shared by two states resolves to the first state's
                // zone, whatever selectedState holds.
                val allAreas = ArrayList<AreaViewModel>()
                states.value?.forEach { state ->
                    state.areas?.let { allAreas.addAll(it) }
                }
                allAreas.find { it.name == areaName }?.let {
                    selectedArea.value = it
                } ?: LiveDataExtensions.clear(selectedArea)
            } else {
                LiveDataExtensions.clear(selectedArea)
            }
        }

        updateConfirmButton()
    }

    /**
     * In CINEMA mode either a searched or a picked cinema enables apply; the zone modes need a
     * selected area. With b cleared, the button is left as it is.
     */
    fun updateConfirmButton() {
        when (selectorType) {
            SelectorType.CINEMA -> {
                if (viewModel.searchedCinema.value != null) {
                    (b as SelectCinemaView?)?.let {
                        (it as SelectCinemaActivity).viewBinding.applyButton.isEnabled = true
                    }
                } else if (viewModel.pickedCinema.value != null) {
                    (b as SelectCinemaView?)?.let {
                        (it as SelectCinemaActivity).viewBinding.applyButton.isEnabled = true
                    }
                } else {
                    (b as SelectCinemaView?)?.let {
                        (it as SelectCinemaActivity).viewBinding.applyButton.isEnabled = false
                    }
                }
            }
            SelectorType.ZONE_CINEMAS,
            SelectorType.ZONE_BILLBOARD_ZONE -> {
                if (viewModel.selectedArea.value != null) {
                    (b as SelectCinemaView?)?.let {
                        (it as SelectCinemaActivity).viewBinding.applyButton.isEnabled = true
                    }
                } else {
                    (b as SelectCinemaView?)?.let {
                        (it as SelectCinemaActivity).viewBinding.applyButton.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Follows the selections on the screen: the states fill the state spinner, the cinema chosen
     * by name is written in the search field, one picked from the results clears the search, the
     * chosen state fills the zone spinner, the chosen zone the list and the favourites spinner of its cinemas, and the search
     * text filters the cinema search results.
     */
    override fun bindView() {
        // Observers are bound to the activity's lifecycle, so LiveData drops them once it is
        // destroyed; with no activity bound, nothing is observed.
        val activity = b as SelectCinemaActivity? ?: return
        viewModel.states.observe(activity, FunctionObserver(0, SelectCinemaUpdater(this, 0)))
        viewModel.searchedCinema.observe(activity, FunctionObserver(0, SelectCinemaUpdater(this, 2)))
        viewModel.pickedCinema.observe(activity, FunctionObserver(0, SelectCinemaUpdater(this, 2)))
        viewModel.selectedState.observe(activity, FunctionObserver(0, SelectCinemaUpdater(this, 3)))
        viewModel.selectedArea.observe(activity, FunctionObserver(0, SelectCinemaUpdater(this, 5)))
        // selectedArea feeds a second observer as well, which is handed the view model and this
        // presenter.
        viewModel.selectedArea.observe(activity, FunctionObserver(0, androidx.lifecycle.DispatchingLambda(26, viewModel, this)))
        viewModel.searchCinemaQuery.observe(activity, FunctionObserver(0, SelectCinemaUpdater(this, 4)))
    }

    override fun unbindView() {
        // Clearing b makes every later (b as ...)?.let call skip and bindView return early, so no
        // view is touched after unbinding.
        b = null
    }

    /**
     * The answer to the location button. Granted, the cinema nearest to the device's last known
     * place is picked; refused, the reason is shown with a button that asks again.
     */
    override fun onPermissionResul(result: PermissionResult) {
        // Results for any other permission group are ignored here.
        if (result.permission != PermissionGroup.LOCATION) return
        val activity = b as SelectCinemaActivity? ?: return
        when (result.status) {
            PermissionStatus.ACCEPTED -> {
                val locationManager =
                    activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
                // The freshest fix of any provider; with none, nothing is picked.
                val location = locationManager.getProviders(true)
                    .mapNotNull { provider -> locationManager.getLastKnownLocation(provider) }
                    .maxByOrNull(Location::getTime) ?: return
                // Cinemas are ordered by a SwitchComparator built from that location, and the
                // first goes through selectCinema so the apply button updates too; an empty or
                // unloaded list picks nothing.
                viewModel.cinemas.value?.sortedWith(SwitchComparator(location, 0))?.firstOrNull()?.let {
                    selectCinema(it)
                }
            }
            // The refusal dialog's main button requests LOCATION again; its cancel button does
            // nothing.
            PermissionStatus.REJECTED -> activity.showDialog(
                DialogViewModel(
                    messageID = R.string.location_permission_rationale,
                    buttonMainID = R.string.accept_text,
                    buttonLeftID = R.string.cancel_text,
                    dialogListener = object : ToggleCallbacks {
                        override fun onOpen() = activity.permissionsManager.requestPermissions(PermissionGroup.LOCATION)
                        override fun onClose() = Unit
                    },
                ),
                true,
            )
            // A DENIED result shows no dialog and picks nothing.
            PermissionStatus.DENIED -> Unit
        }
    }

    companion object {
        @JvmStatic
        fun toStateItems(states: List<StateModel>): ArrayList<StateViewModel> {
            // Preallocates to the input size and keeps the input order; an empty list gives an
            // empty ArrayList.
            return states.mapTo(ArrayList(states.size)) {
                StateViewModel(it)
            }
        }
    }
}
