package app.billboard2

import app.cinema.BillboardByCinemaFragment
import com.teldarex.trinum.trinumdal.models.CinemaModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body whose job kind picks. Kind 8 narrows the cached cinemas of the map screen to
 * the saved area: first is the cinema list, second the area id ref, third the screen's
 * BillboardByCinemaFragment, whose view model gets the area's cinemas; with no area saved every
 * cinema stays shown. Only kind 8 is written here; kinds 5 and 11, which the zone and cinema
 * listeners start, are not.
 */
class BillboardCoroutine(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            8 -> {
                val cinemas = first as List<CinemaModel>
                val areaId = (second as Ref.ObjectRef<String>).element
                val fragment = third as BillboardByCinemaFragment
                if (!areaId.isNullOrEmpty()) {
                    fragment.viewModel.setCinemas(cinemas.filter { it.area?.id == areaId })
                }
            }
        }
    }
}
