/*
 * Receives the cinema manager's results for the billboard-by-zone screen. Errors are shown on the
 * activity as a message. A received cinema list starts BillboardCoroutine with the shared holder
 * and presenter, and is then posted to the presenter's cinemas LiveData.
 */
package app.cinema.ui

import app.billboard2.BillboardCoroutine
import app.cinema.FilterPresenter
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * holder is an object reference handed to BillboardCoroutine, so the coroutine and this listener
 * share one holder instead of separate copies.
 */
internal class BillboardCinemaListener(
    val presenter: FilterPresenter,
    val holder: kotlin.jvm.internal.Ref.ObjectRef<String>,
    val activity: BillboardByZoneActivity
) : CinemaManager.CinemaManagerInterface {

    override fun onError(error: TrinumError) {
        super.onError(error)
        activity.showErrorMessage(error.message)
    }

    override fun onGetBillboardByZone(cinemas: ArrayList<CinemaModel>) {
        super.onGetBillboardByZone(cinemas)
        // Launches the billboard coroutine for the received cinemas
        eu.e0_2.w(eu.e0_2.b(eu.n0_2.a), null, BillboardCoroutine(cinemas, holder, presenter, null, 5), 3)
        presenter.cinemas.postValue(cinemas)
    }
}
