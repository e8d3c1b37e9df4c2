/*
 * Drives the area-by-map screen. It fills DashboardViewModel's state list from LocationManager,
 * restores a saved state, and keeps the state and zone choices and the confirm button in step. The
 * init block needs viewModel already set, which its declaration order provides. It shows loading,
 * posts any cached states off the main thread, and then asks LocationManager for a fresh list.
 * observeViewModel attaches callbacks to four LiveData fields. The view calls selectState and
 * selectZone, which write fourthState and fifthState, and refreshAreaViews reads both to set zone
 * visibility and the confirm button.
 */
package app.cinema.ui

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.ScreenPresenter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.cinema.model.AreaViewModel
import app.cinema.model.StateViewModel
import app.contracts.SelectAreaPresenterContract
import app.contracts.SelectAreaView
import app.user.Analytics
import app.user.PreferencesStore
import app.ui.util.FunctionObserver
import app.utils.LiveDataUtils
import app.viewmodel2.DashboardViewModel
import com.cytatro.cytatro.views.activities.SelectAreaByMapActivity
import com.teldarex.trinum.trinumdal.managers.LocationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectAreaByMapPresenter(activity: SelectAreaByMapActivity) : ScreenPresenter<SelectAreaView>(activity, 3),
    SelectAreaPresenterContract {

    /**
     * Comes from the activity's ViewModelStore, so the activity and this presenter share one
     * instance, and it outlives configuration changes.
     */
    val viewModel: DashboardViewModel = ViewModelProvider(
        activity.viewModelStore,
        activity.defaultViewModelProviderFactory,
        activity.defaultViewModelCreationExtras
    )[DashboardViewModel::class.java]

    init {

        val bundle = Bundle()
        bundle.putString("SCREEN", "SELECT_ZONE_CINEMAS")
        Analytics.firebaseAnalytics?.logEvent("screen_view_select_zone_cinemas", bundle)

        b?.showLoading(null)

        val preferences = PreferencesStore.preferences
        // An empty string, from a missing key or null preferences, turns off the restore below.
        val savedStateId = preferences?.getString("PREF_STATE_ID_BY_MAP", "") ?: ""

        LocationManager.states?.let { states ->
            val selectedState = viewModel.fourthState as MutableLiveData<Any?>
            // postValue applies the list later on the main thread, so the check at 57 reads
            // whatever eighthState held before this launch.
            CoroutineScope(Dispatchers.Default).launch {
                (viewModel.eighthState as MutableLiveData<Any?>).postValue(states.map(::StateViewModel))
            }
            b?.hideLoading()
            // A state already chosen takes priority over the saved id.
            if (selectedState.value == null && savedStateId.isNotEmpty()) {
                selectedState.value =
                    if (viewModel.eighthState.value != null) (viewModel.eighthState.value as List<StateViewModel>?)?.firstOrNull {
                        it.id == savedStateId
                    } else
                        null
            }
        }

        // The listener gets this presenter, so fresh results can reach the same view model.
        LocationManager.getStates(StatesLocationListener(this))
    }

    override fun selectState(stateName: String?) {

        // A name found in eighthState is written to fourthState and returns early. A null name, a
        // missing list or no match falls through and clears the selection.
        if (stateName != null && (viewModel.eighthState.value as List<StateViewModel>?)?.firstOrNull { state ->
                state.name == stateName
            }?.also {
                (viewModel.fourthState as MutableLiveData<Any?>).value = it
            } != null)
            return

        LiveDataUtils.clear(viewModel.fourthState as MutableLiveData<Any?>)
    }

    override fun selectZone(areaName: String?) {

        // The reverse test: a null name or no match in ninthState clears fifthState. Either path
        // then refreshes the views.
        if (areaName == null || (viewModel.ninthState.value as List<AreaViewModel>?)?.firstOrNull { area ->
                area.name == areaName
            }?.also {
                (viewModel.fifthState as MutableLiveData<Any?>).value = it
            } == null)
            LiveDataUtils.clear(viewModel.fifthState as MutableLiveData<Any?>)

        refreshAreaViews()
    }

    /**
     * The state list fills the state spinner and the zone list the zone spinner; choosing a state
     * lists its zones, and choosing a zone refreshes the views.
     */
    override fun observeViewModel() {
        // With no activity attached, nothing is observed.
        val activity = b as SelectAreaByMapActivity? ?: return
        viewModel.eighthState.observe(activity, FunctionObserver(0, AreaSelectionCallback(viewModel, this, 0)))
        viewModel.ninthState.observe(activity, FunctionObserver(0, AreaSelectionCallback(viewModel, this, 1)))
        viewModel.fourthState.observe(activity, FunctionObserver(0, AreaSelectionCallback(this, viewModel)))
        viewModel.fifthState.observe(activity, FunctionObserver(0, CallbackDispatcher(this, 2)))
    }

    /**
     * "ALL_MEXICO" needs no zone, so confirm is enabled at once. Any other state enables confirm
     * only after fifthState holds a zone.
     */
    fun refreshAreaViews() {
        if ((viewModel.fourthState.value as StateViewModel?)?.id == "ALL_MEXICO") {
            (b as SelectAreaByMapActivity?)?.let {
                it.getBinding8().zonesLayout.isVisible = false
                it.getBinding8().confirmButton.isEnabled = true
            }
        } else {
            (b as SelectAreaByMapActivity?)?.let {
                it.getBinding8().zonesLayout.isVisible = true
                it.getBinding8().confirmButton.isEnabled = false
            }
            if (viewModel.fifthState.value != null) {
                (b as SelectAreaByMapActivity?)?.let {
                    it.getBinding8().confirmButton.isEnabled = true
                    // This return runs only when the activity is non-null. Otherwise control
                    // reaches 121, which is a no-op as well.
                    return
                }
            }
            (b as SelectAreaByMapActivity?)?.let {
                it.getBinding8().confirmButton.isEnabled = false
            }
        }
    }
}
