package app.user

import com.google.android.gms.internal.measurement.g5_2
import com.belrorix.camerakit.common.Consumer
import lens.model.SnapResult
import app.cytatro.views.AugmentedRealityResultHandler

/**
 * selectedCinema always receives the same availableCinemas list with each result.
 */
class ResultProxy(
    val availableCinemas: List<CinemaModel>,
    val selectedCinema: AugmentedRealityResultHandler
) : Consumer<SnapResult> {

    override fun accept(result: SnapResult) {
        // The block's argument, not the raw result, goes to selectedCinema.
        g5_2.J(result) {
            selectedCinema(availableCinemas, it)
        }
    }
}
