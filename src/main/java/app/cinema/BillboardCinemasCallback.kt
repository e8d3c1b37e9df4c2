/*
 * Handles the reply to the all-cinemas request the fragment makes at start: an error hides the
 * loading indicator and shows the error, while a loaded list is passed to a ContinuationTask run
 * on the IO dispatcher.
 */
package app.cinema

import android.util.Log
import app.billboard3.ContinuationTask
import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillboardCinemasCallback(
    val fragment: BillboardByCinemaFragment,
    val stateIdRef: Ref.ObjectRef<String>,
    val areaIdRef: Ref.ObjectRef<String>,
    val activity: BillboardByCinemaMapActivity
) : CinemaManager.CinemaManagerInterface {

    override fun onError(error: TrinumError) {
        super.onError(error)
        activity.hideLoading()
        activity.showError(error)
    }

    override fun onGetAllCinemas(cinemas: ArrayList<CinemaModel>) {
        super.onGetAllCinemas(cinemas)
        Log.i("TEST", cinemas.joinToString())
        // The state and area go on as the same Ref objects the fragment filled, so the task sees
        // the fragment's choice, including the ALL_MEXICO default.
        CoroutineScope(Dispatchers.IO).launch {
            ContinuationTask(fragment, stateIdRef, cinemas, areaIdRef, activity, 8).invoke(this)
        }
    }

}
