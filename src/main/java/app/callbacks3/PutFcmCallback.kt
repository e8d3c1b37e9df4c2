package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.PutFCMResponse

/**
 * Tells the user listener that the push token was stored, or the error; index 0 is the user
 * handler's request and 1 the shorter one, and both end the same way.
 */
class PutFcmCallback(
    private val callback: UserManager.UserManagerInterface?,
    private val response: PutFCMResponse,
    index: Int
) : () -> Unit {
    override fun invoke() {
        callback?.finishService()
        val error = response.error
        if (error != null) callback?.onError(error) else callback?.onPutFCM()
    }
}
