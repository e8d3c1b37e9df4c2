package app.user

import app.cinema.model.CouponsState
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.GetMeCouponsResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

/**
 * Passes loaded coupons and errors to the given callbacks; every other event
 * keeps the interface's default handling.
 */
class FunctionUserManagerListener(
    private val successCallback: (CouponsState) -> Unit,
    private val errorCallback: (TrinumError) -> Unit
) : UserManager.UserManagerInterface {

    override fun onError(error: TrinumError) {
        // Errors are forwarded unchanged, and the success callback is not called for them.
        errorCallback.invoke(error)
    }

    override fun onGetCoupons(couponsResponse: GetMeCouponsResponse) {
        // Callers receive a CouponsState built from the response, never the raw
        // GetMeCouponsResponse.
        val coupons = CouponsState(couponsResponse)
        successCallback.invoke(coupons)
    }
}
