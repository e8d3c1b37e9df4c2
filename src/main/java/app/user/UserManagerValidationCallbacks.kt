package app.user

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardValidationResponse
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.cinema.ui.WalletAddCardCallback

// Forwards only the physical card validation and errors; every other callback keeps the interface default.
class UserManagerValidationCallbacks(
    private val cardValidationCallback: WalletAddCardCallback,
    private val errorCallback: WalletAddCardCallback
) : UserManager.UserManagerInterface {

    /**
     * Errors use their own callback, letting failure handling differ from the validation result.
     */
    override fun onError(error: TrinumError) {
        errorCallback.invoke(error)
    }

    /**
     * The validation response is handed to the callback unchanged.
     */
    override fun onPostWalletAddPhysicalCardValidation(response: PostWalletAddPhysicalCardValidationResponse) {
        cardValidationCallback.invoke(response)
    }
}
