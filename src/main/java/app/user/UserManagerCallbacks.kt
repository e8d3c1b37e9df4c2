package app.user

import app.callbacks3.CallbackWrapper
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * User Manager Callbacks forwarding IE points loads and errors
 * */

class UserManagerCallbacks(
    val successCallback: Function1<*, *>,
    val errorCallback: (TrinumError) -> Unit
): UserManager.UserManagerInterface {

    override fun onError(error: TrinumError) {
        super.onError(error)
        errorCallback.invoke(error)
    }

    override fun onGetMeIEPoints(data: UserModel?) {
        super.onGetMeIEPoints(data)
        // The stored user, now with its IE points, is built into an account (AccountItem) and
        // handed to successCallback on the main thread.
        val accountCallback = CallbackWrapper(2, successCallback)
        // Runs in a fresh scope tied to no lifecycle, so the callback may outlive its caller.
        CoroutineScope(Dispatchers.Default).launch {
            syncUserData(accountCallback)
        }
    }
}
