package app.cinema.ui

import com.teldarex.trinum.trinumdal.managers.LocationManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.user.PreferencesStore
import app.contracts.SelectAreaView
import app.ui.views.BaseActivity
import app.cinema.model.StateViewModel
import app.util.prepare
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatesLocationListener(
    val owner: SelectAreaByMapPresenter
) : LocationManager.LocationManagerInterface {
    override fun onGetStates(states: MutableList<StateViewModel>) {
        (owner.b as SelectAreaView?)?.let { (it as BaseActivity).hideLoading() }
        owner.viewModel.let { model ->
            CoroutineScope(Dispatchers.Default).launch {
                model.stateList.postValue(states)
            }
            // The current selection is read before prepare runs on model.data.
            val value = model.selectedState.value
            prepare(model.data)
            // A missing preference store or key gives no preselection.
            val preferenceString = PreferencesStore.preferences?.getString("PREF_STATE_ID", "") ?: ""
            // Preselect the state saved in preferences when nothing is selected yet
            (preferenceString.length > 0 && value == null).let {
                if (it) {
                    // The saved value is matched by state name. If nothing matches, k receives
                    // null.
                    model.selectedState.k((model.stateList.value)?.find { stateViewModel ->
                        stateViewModel.name == preferenceString
                    })
                }
            }
        }
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        (owner.b as SelectAreaView?)?.run {
            (this as BaseActivity).hideLoading()
            (this as BaseActivity).showErrorMessage(error.message)
        }
    }
}
