package app.cinema.ui

import com.teldarex.trinum.trinumdal.managers.LocationManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.user.PreferencesStore
import app.contracts.SelectAreaView
import app.ui.views.BaseActivity
import app.cinema.model.StateViewModel
import app.utils.LiveDataUtils
import androidx.lifecycle.MutableLiveData
import com.teldarex.trinum.trinumdal.models.StateModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatesLocationListener(
    val owner: SelectAreaByMapPresenter
) : LocationManager.LocationManagerInterface {
    override fun onGetStates(states: List<StateModel>) {
        (owner.b as SelectAreaView?)?.let { (it as BaseActivity).hideLoading() }
        owner.viewModel.let { model ->
            CoroutineScope(Dispatchers.Default).launch {
                (model.eighthState as MutableLiveData<Any?>).postValue(states.map(::StateViewModel))
            }
            // The current selection is read before the selected state is cleared.
            val value = (model.fourthState as MutableLiveData<Any?>).value
            LiveDataUtils.clear(model.fourthState as MutableLiveData<Any?>)
            // A missing preference store or key gives no preselection.
            val preferenceString = PreferencesStore.preferences?.getString("PREF_STATE_ID", "") ?: ""
            // Preselect the state saved in preferences when nothing is selected yet
            (preferenceString.length > 0 && value == null).let {
                if (it) {
                    // The saved state id is matched among the states received. If nothing
                    // matches, the selection stays empty.
                    (model.fourthState as MutableLiveData<Any?>).value = states.map(::StateViewModel).find { stateViewModel ->
                        stateViewModel.id == preferenceString
                    }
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
