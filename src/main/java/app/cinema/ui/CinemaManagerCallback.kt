/*
 * Receives the results of the cinema list request for CinemaSelectorFragment. The list is passed
 * to applyCities inside a newly launched coroutine. An error shows its message and takes part in
 * the initialized handshake.
 */
package app.cinema.ui

import app.contracts.CinemaListView
import app.ui.views.BaseActivity
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CinemaManagerCallback(
    val presenter: CinemaSelectorFragment,
) : CinemaManager.CinemaManagerInterface {
    override fun onGetAllCinemas(cinemas: ArrayList<CinemaModel>) {
        super.onGetAllCinemas(cinemas)
        CoroutineScope(eu.n0_2.a).launch { presenter.applyCities(cinemas) }
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        val fragment = presenter.b as CinemaListView?
        if (fragment != null) {
            (fragment as BaseActivity).showErrorMessage(error.message)
        }
        // LocationManagerCallback uses the same initialized flag: whichever finishes first only
        // sets it, and the later one hides loading.
        if (presenter.initialized) {
            val fragment = presenter.b as CinemaListView?
            if (fragment != null) {
                (fragment as BaseActivity).hideLoading()
            }
        } else {
            presenter.initialized = true
        }
    }
}
