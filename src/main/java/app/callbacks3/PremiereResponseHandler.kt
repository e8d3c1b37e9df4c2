/*
 * Treats the value given to invoke as a premiere set or delete response, picked by index. It
 * passes that response to build with a ManagerResponseHandler holding the schedule interface and a
 * fixed selector.
 */
package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.MoviesManager
import com.teldarex.trinum.trinumdal.responses.DeletePremiereResponse
import com.teldarex.trinum.trinumdal.responses.SetPremiereResponse

class PremiereResponseHandler(
    val scheduleInterface: MoviesManager.MoviePremiereScheduleInterface?,
    val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            // Only 0 picks the set response with selector 7; an index of 1, -1 or 42 takes the
            // else branch with selector 5.
            0 -> {
                val response = value as SetPremiereResponse
                response.build(
                    ManagerResponseHandler(
                        scheduleInterface,
                        response,
                        7
                    )
                )
            }
            else -> {
                val response = value as DeletePremiereResponse
                response.build(
                    ManagerResponseHandler(
                        scheduleInterface,
                        response,
                        5
                    )
                )
            }
        }
    }
}
