package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.PostLoginResponse

/**
 * Ends a sign-in reply: index 0 is the sign-up, 1 the login. The user stored on the manager while
 * parsing goes to the listener, after the service is finished; an error goes instead.
 */
class LoginCallback(
    private val callback: UserManager.UserManagerInterface?,
    private val response: PostLoginResponse,
    private val manager: UserManager,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        callback?.finishService()
        val error = response.error
        when {
            error != null -> callback?.onError(error)
            index == 0 -> callback?.onPostRegister(manager.user)
            else -> callback?.onPostLogin(manager.user)
        }
    }
}
