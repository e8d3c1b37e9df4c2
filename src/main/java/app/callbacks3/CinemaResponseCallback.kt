/*
 * Turns an untyped result into a typed cinema response and builds it. The kind value picks both
 * the response class to cast to and the handler that receives the manager interface, the response
 * and a fixed numeric code.
 */
package app.callbacks3

import app.dispatch2.CallbackDispatcher
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.responses.GetAllCinemasResponse
import com.teldarex.trinum.trinumdal.responses.GetAreaMoviesResponse
import com.teldarex.trinum.trinumdal.responses.GetBillboardByZoneResponse
import com.teldarex.trinum.trinumdal.responses.GetCinemaMoviesResponse
import com.teldarex.trinum.trinumdal.responses.GetLocationCinemasResponse

/**
 * Builds a cinema response and hands it to the manager interface;
 * [kind] selects which response type is expected.
 */
class CinemaResponseCallback(
    @JvmField val cinemaManagerInterface: CinemaManager.CinemaManagerInterface?,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    /**
     * A null or mismatched o makes the cast on the chosen branch throw before build is ever
     * called.
     */
    override fun invoke(o: Any?) {
        // The interface is read once into a local and may be null; it is passed on as is and never
        // checked here.
        val callbacks = cinemaManagerInterface
        when (kind) {
            // Codes do not follow kind order: kind 0 sends 2, kind 1 sends 1, kind 2 sends 0 and
            // the fallback sends 6.
            0 -> {
                val response = o as GetLocationCinemasResponse
                response.build(ManagerResponseHandler(callbacks, response, 2))
            }
            1 -> {
                val response = o as GetAllCinemasResponse
                response.build(ManagerResponseHandler(callbacks, response, 1))
            }
            2 -> {
                val response = o as GetCinemaMoviesResponse
                response.build(ManagerResponseHandler(callbacks, response, 0))
            }
            3 -> {
                val response = o as GetBillboardByZoneResponse
                // Kind 3 alone uses CallbackDispatcher, whose code argument comes first.
                response.build(CallbackDispatcher(29, callbacks, response))
            }
            else -> {
                // Every kind other than 0 to 3, negative ones included, lands here, so a mistyped
                // kind shows up only as a cast failure when o is not an area movies response.
                val response = o as GetAreaMoviesResponse
                response.build(ManagerResponseHandler(callbacks, response, 6))
            }
        }
    }
}
