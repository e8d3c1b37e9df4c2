/*
 * Adapts UserManager callbacks to two ProfileLoadCallback handlers: errors go straight to the
 * error handler, and a finished avatar upload starts a fresh getMe whose listener gets the success
 * handler and a wrapped error handler.
 */
package app.user

import app.callbacks3.CallbackWrapper
import app.profile.ProfileLoadCallback
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.service.TrinumError

internal class ErrorAwareUserCallback(
    val successCallback: ProfileLoadCallback,
    val errorCallback: ProfileLoadCallback
) : UserManager.UserManagerInterface {

    override fun onError(error: TrinumError) {
        super.onError(error)
        errorCallback(error)
    }

    /**
     * The uploaded result goes only to the interface default, not to either handler here.
     */
    override fun onPostMeAvatar(result: UserModel?) {
        super.onPostMeAvatar(result)

        // fetch the user again after the avatar upload
        UserManager.instance.getMe(ContinuationUserListener(
            IEType.BASE,
            successCallback,
            CallbackWrapper(1, errorCallback)
        ))
    }

}
