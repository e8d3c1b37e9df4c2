/*
 * Supplies stateless default handlers for a cinema manager interface as static functions, which
 * Java code can call directly on the class because of @JvmStatic. Each relay function hands its
 * list, unchanged and possibly empty, to the same-named on-function, so a relay call always does
 * exactly what that default does. Nothing is stored between calls, so the functions can be called
 * in any order.
 */
package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.managers.ManagerCallbacks
import com.teldarex.trinum.trinumdal.service.TrinumError

import java.util.ArrayList

/**
 * The private constructor keeps code outside the class from creating an instance, so all use goes
 * through the companion's functions.
 */
class CinemaCallbacks private constructor() {

    companion object {
        /**
         * Default implementations of the CinemaManagerInterface callbacks.
         * The list callbacks do nothing; onCinemasLoading, onMoviesLoading and onCinemasError
         * defer to the shared defaults in [ManagerCallbacks].
         */
        @JvmStatic
        fun onCinemasReceived(cmi: CinemaManager.CinemaManagerInterface, cinemas: ArrayList<*>) {

        }

        @JvmStatic
        fun onMoviesReceived(cmi: CinemaManager.CinemaManagerInterface, movies: ArrayList<*>) {

        }

        @JvmStatic
        fun onCinemasChanged(cmi: CinemaManager.CinemaManagerInterface, cinemas: ArrayList<*>) {

        }

        @JvmStatic
        fun onMoviesChanged(cmi: CinemaManager.CinemaManagerInterface, movies: ArrayList<*>) {

        }

        @JvmStatic
        fun onCinemasRemoved(cmi: CinemaManager.CinemaManagerInterface, cinemas: ArrayList<*>) {

        }

        @JvmStatic
        fun onCinemasLoading(cmi: CinemaManager.CinemaManagerInterface) {
            ManagerCallbacks.onStart(cmi)//default
        }

        @JvmStatic
        fun onMoviesLoading(cmi: CinemaManager.CinemaManagerInterface) {
            // Movie loading goes to the shared onStart default, like cinema loading above.
            // Keep that pairing in mind when changing either.
            ManagerCallbacks.onStart(cmi)//default
        }

        @JvmStatic
        fun onCinemasError(cmi: CinemaManager.CinemaManagerInterface, e: TrinumError) {
            // The error is passed on as received, with no handling of its own before or after the
            // shared call.
            ManagerCallbacks.onErrorReceived(cmi, e)//default
        }

        /**
         * While onCinemasReceived stays empty, this relay has no effect. Giving that default a
         * body also changes what every caller of the relay gets, since both paths meet there.
         */
        @JvmStatic
        fun relayCinemasReceived(cmi: CinemaManager.CinemaManagerInterface, list: ArrayList<*>) {
            onCinemasReceived(cmi, list)
        }

        @JvmStatic
        fun relayMoviesReceived(cmi: CinemaManager.CinemaManagerInterface, list: ArrayList<*>) {
            onMoviesReceived(cmi, list)
        }

        @JvmStatic
        fun relayCinemasChanged(cmi: CinemaManager.CinemaManagerInterface, list: ArrayList<*>) {
            onCinemasChanged(cmi, list)
        }

        @JvmStatic
        fun relayMoviesChanged(cmi: CinemaManager.CinemaManagerInterface, list: ArrayList<*>) {
            onMoviesChanged(cmi, list)
        }

        @JvmStatic
        fun relayCinemasRemoved(cmi: CinemaManager.CinemaManagerInterface, list: ArrayList<*>) {
            onCinemasRemoved(cmi, list)
        }
    }
}
