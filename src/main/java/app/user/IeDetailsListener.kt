package app.user

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Listener that requests the IE points as soon as the IE details have been received.
 */
class IeDetailsListener(
    val errorCallback: (TrinumError) -> Unit,
    val pointsCallback: (UserModel?) -> Unit
) : UserManager.UserManagerInterface {
    /**
     * Points are requested only after the details arrive, and even a null user starts that
     * request, since no check guards it.
     */
    override fun onGetMeIEDetails(user: UserModel?) {
        super.onGetMeIEDetails(user)
        UserManager.instance.getMeIEPoints(UserManagerCallbacks(pointsCallback, errorCallback))
    }
    override fun onError(error: TrinumError) {
        super.onError(error)
        errorCallback.invoke(error)
    }
}
