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
        // The received data is not passed on; successCallback gets only what this wrapper
        // supplies.
        val pointsCallback = CallbackWrapper(3, successCallback)
        // The success callback is run from a background coroutine
        CoroutineScope(Dispatchers.Default).launch {
            // Runs in a fresh scope tied to no lifecycle, so the callback is off the main thread
            // and may outlive its caller.
            pointsCallback.invoke()
        }
    }
}
