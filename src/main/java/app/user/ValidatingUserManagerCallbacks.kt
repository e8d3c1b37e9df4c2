package app.user

import app.cinema.ui.PinFlowCallback
import app.cinema.ui.ValidationCallback
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.PostMeIECodeValidateResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * User Manager Callbacks forwarding IE code validations and errors
 * */

class ValidatingUserManagerCallbacks(
    val validateCallback: ValidationCallback,
    val errorCallback: PinFlowCallback
): UserManager.UserManagerInterface {

    override fun onError(error: TrinumError) {
        // Errors go only to the PIN flow callback, never to validateCallback.
        super.onError(error)
        errorCallback.invoke(error)
    }

    /**
     * On Post Me IE Code Validate
     * The response returned correctly
     * @param response // IE code validation result
     */
    override fun onPostMeIECodeValidate(response: PostMeIECodeValidateResponse) {
        // The interface's default handler runs before the response is forwarded.
        super.onPostMeIECodeValidate(response)
        validateCallback.invoke(response)
    }
}
