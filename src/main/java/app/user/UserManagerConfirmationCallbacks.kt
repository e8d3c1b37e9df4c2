/*
 * Adapts UserManager's listener interface to two CardConfirmationCallback targets, one for errors
 * and one for the physical card confirmation response. Since both targets share one type, the same
 * callback can be passed for both roles.
 */
package app.user

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardConfirmationResponse
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.cinema.ui.CardConfirmationCallback

// Forwards only the physical card confirmation and errors; every other callback keeps the interface default.
class UserManagerConfirmationCallbacks(
    private val cardConfirmationCallback: CardConfirmationCallback,
    private val errorCallback: CardConfirmationCallback
) : UserManager.UserManagerInterface {

    override fun onError(error: TrinumError) {
        errorCallback.invoke(error)
    }

    override fun onPostWalletAddPhysicalCardConfirmation(response: PostWalletAddPhysicalCardConfirmationResponse) {
        // The response is handed over as received, without unpacking.
        cardConfirmationCallback.invoke(response)
    }
}
