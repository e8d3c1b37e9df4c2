/*
 * Listens for user-manager events from a user update: on success it chains a reload of the user,
 * using IEType.BASE, that reports to the same callbacks, and on failure passes the error to the
 * error callback.
 */
package app.user

import app.callbacks3.CallbackWrapper
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.cinema.ui.ResultCallback

class MeListener(
    val meCallback: ResultCallback,
    val errorCallback: ResultCallback
): UserManager.UserManagerInterface{
    override fun onPutMe(user: UserModel?) {
        super.onPutMe(user)
        // Reload the user after the update has been stored
        UserManager.instance
            .getMe(ContinuationUserListener(
                IEType.BASE,
                meCallback,
                CallbackWrapper(1, errorCallback)
            ))
    }
    /**
     * Calls the interface's own onError first, then passes the error to the caller's error
     * callback.
     */
    override fun onError(error: TrinumError) {
        super.onError(error)
        errorCallback.invoke(error)
    }
}
