/*
 * Handles UserManager events the same way as UserManagerRelay. Errors go to errorHandler. After
 * login, a getMe request reports to successHandler, with errorHandler wrapped as the continuation.
 */
package app.user

import app.cinema.ui.AuthResultCallback
import app.callbacks3.CallbackWrapper
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class UserManagerRouter(
    val successHandler: AuthResultCallback,
    val errorHandler: AuthResultCallback
) : UserManager.UserManagerInterface {

    override fun onError(error: TrinumError) {
        super.onError(error)
        errorHandler(error)
    }

    override fun onPostLogin(user: UserModel?) {
        // The default onPostLogin runs before the getMe request starts.
        super.onPostLogin(user)

        // Load the user's data once logged in
        UserManager.instance.getMe(
            ContinuationUserListener(IEType.HISTORY_AND_IE, successHandler, CallbackWrapper(1, errorHandler))
        )
    }
}
