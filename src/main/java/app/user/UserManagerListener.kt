package app.user

import app.cinema.ui.PhoneVerifyHandler
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.PostVerifyPhoneResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * [UserManager] listener that forwards phone verification results and errors to the given callbacks.
 * All other events keep the interface's default handling.
 * @param verifyPhoneCallback The [PhoneVerifyHandler] invoked with the response of onPostVerifyPhone.
 * @param errorCallback The [PhoneVerifyHandler] invoked with errors reported to [onError].
 */
class UserManagerListener(
    val verifyPhoneCallback: PhoneVerifyHandler,
    val errorCallback: PhoneVerifyHandler
) : UserManager.UserManagerInterface {

    /**
     * super.onError is not called, so the interface's default error handling is skipped and
     * errorCallback alone sees the error.
     */
    override fun onError(error: TrinumError) {
        errorCallback.invoke(error)
    }

    /**
     * The response is handed over unchanged, on whichever thread UserManager calls this listener.
     */
    override fun onPostVerifyPhone(response: PostVerifyPhoneResponse) {
        verifyPhoneCallback.invoke(response)
    }
}
