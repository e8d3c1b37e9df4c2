package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.GetMeIEPointsResponse

/**
 * Ends the card NIP requests, whose reply has the points shape: index 0 is the NIP update, 1 the
 * NIP generation. The service is finished first, then the error or the result reaches the listener.
 */
class MeIEPointsCallback(
    private val callback: UserManager.UserManagerInterface?,
    private val response: GetMeIEPointsResponse,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        callback?.finishService()
        val error = response.error
        when {
            error != null -> callback?.onError(error)
            index == 0 -> callback?.onPostMeIENipUpdate()
            else -> callback?.onPostMeIENipGenerate()
        }
    }
}
