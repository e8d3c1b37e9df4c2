/*
 * Handles the UserManager reply to a registration: on success it calls getMe with a
 * ContinuationUserListener that carries the presenter callbacks, so the presenter hears about the
 * result only after that reload, and it forwards any error to the error callback.
 */
package app.user

import app.registration.PresenterCallback
import app.callbacks3.CallbackWrapper
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class UserManagerRegisterCallbacks constructor(private val successHandler: PresenterCallback, private val errorHandler: PresenterCallback): UserManager.UserManagerInterface {
    override fun onPostRegister(model: UserModel?) {
        super.onPostRegister(model)
        // Reload the registered user together with history and IE data
        UserManager.instance.getMe(ContinuationUserListener(IEType.HISTORY_AND_IE, successHandler, CallbackWrapper(1, errorHandler) ))
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        // The interface's default handling runs first, and then the presenter is told.
        errorHandler.invoke(error)
    }
}
