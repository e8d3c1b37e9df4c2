package contracts

import verification.PermissionResult

/** The cinema selection presenter, as the screen drives it. */
interface SelectCinemaContract {
    /** Starts driving the screen it was built with. */
    fun bindView()

    /** Lets go of the screen, which is being destroyed. */
    fun unbindView()

    /** The answer to the screen's location permission request. */
    fun onPermissionResul(result: PermissionResult)
}
