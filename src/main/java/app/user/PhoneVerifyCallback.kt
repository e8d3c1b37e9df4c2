package app.user

import com.teldarex.trinum.trinumdal.input.PostVerifyPhoneInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.PostVerifyPhoneResponse

/**
 * Ends a phone verification once [response] is built: the service finishes, an error goes to
 * onError, and otherwise the manager's user takes the verified phone before onPostVerifyPhone runs.
 */
class PhoneVerifyCallback(
    val callback: UserManager.UserManagerInterface?,
    val response: PostVerifyPhoneResponse,
    val model: PostVerifyPhoneInputModel,
    val manager: UserManager,
) : () -> Unit {
    override fun invoke() {
        callback?.finishService()
        val error = response.error
        if (error != null) {
            callback?.onError(error)
        } else {
            manager.user?.apply {
                phone = model.phone
                phoneVerified = true
            }
            callback?.onPostVerifyPhone(response)
        }
    }
}
