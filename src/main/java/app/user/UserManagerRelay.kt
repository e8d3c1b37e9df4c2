/*
 * Relays UserManager events to two AuthResultCallbacks. An error goes straight to errorHandler. A
 * completed login starts a getMe request whose listener reports to successHandler in
 * HISTORY_AND_IE mode, with errorHandler wrapped in a CallbackWrapper as its continuation.
 */
package app.user

import app.cinema.ui.AuthResultCallback
import app.callbacks3.CallbackWrapper
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class UserManagerRelay(
    val successHandler: AuthResultCallback,
    val errorHandler: AuthResultCallback
) : UserManager.UserManagerInterface {

    override fun onError(error: TrinumError) {
        super.onError(error)
        // errorHandler runs after the interface's default onError, so that default handling
        // happens first.
        errorHandler(error)
    }

    override fun onPostLogin(user: UserModel?) {
        super.onPostLogin(user)
        // Load the user's data once logged in
        UserManager.instance.getMe(
            ContinuationUserListener(
                mode = IEType.HISTORY_AND_IE,
                callback = successHandler,
                continuation = CallbackWrapper(1, errorHandler)
            )
        )
    }
}
