package app.user

import androidx.lifecycle.DispatchingLambda
import com.belrorix.camerakit.common.Consumer
import com.teldarex.trinum.trinumdal.models.SnapLensModel
import lens.model.SnapResult
import lens.model.SomeLenses
import app.cytatro.views.AugmentedRealityResultHandler

/**
 * selectedCinema always receives the same availableCinemas list with each result.
 */
class SnapResultConsumer(
    val availableCinemas: List<SnapLensModel>,
    val selectedCinema: AugmentedRealityResultHandler
) : Consumer<SnapResult> {

    override fun accept(result: SnapResult) {
        // The lenses of the result, not the raw result, go to selectedCinema; none gives an empty list.
        DispatchingLambda(8, availableCinemas, selectedCinema)
            .invoke(if (result is SomeLenses) result.lenses else emptyList<Any>())
    }
}
