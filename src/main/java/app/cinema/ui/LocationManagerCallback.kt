/*
 * Receives the results of the states request for CinemaSelectorFragment and stores them as items
 * in the screen's states LiveData. Loading is hidden only by whichever of this callback and the
 * cinema callback finishes second, tracked through initialized.
 */
package app.cinema.ui

import app.contracts.CinemaListView
import app.utils.LiveDataUtils
import app.ui.views.BaseActivity
import com.teldarex.trinum.trinumdal.managers.LocationManager
import com.teldarex.trinum.trinumdal.models.StateModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class LocationManagerCallback(
    val presenter: CinemaSelectorFragment,
) : LocationManager.LocationManagerInterface {
    override fun onGetStates(statesModels: List<StateModel>) {
        // States are converted with toStateItems and assigned, then notifyChanged is called on the
        // same LiveData.
        val values = CinemaSelectorFragment.toStateItems(statesModels)
        presenter.viewModel.states.value = values
        LiveDataUtils.notifyChanged(presenter.viewModel.states)
        // The first request to finish only sets initialized; a later one, with initialized already
        // true, hides the loading indicator.
        if (presenter.initialized) {
            val fragment = presenter.b as CinemaListView?
            if (fragment != null) {
                (fragment as BaseActivity).hideLoading()
            }
        } else {
            presenter.initialized = true
        }
    }

    /**
     * Unlike the cinema callback, the initialized step here runs before the error message is
     * shown.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        if (presenter.initialized) {
            val fragment = presenter.b as CinemaListView?
            if (fragment != null) {
                (fragment as BaseActivity).hideLoading()
            }
        } else {
            presenter.initialized = true
        }
        val fragment = presenter.b as CinemaListView?
        if (fragment != null) {
            (fragment as BaseActivity).showErrorMessage(error.message)
        }
    }
}
