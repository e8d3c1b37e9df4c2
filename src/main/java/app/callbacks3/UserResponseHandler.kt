/*
 * Routes UserManager responses by type. Type 0 casts to the FCM response and builds a
 * PutFcmCallback with flag 1, and any other type casts to the coupon activation response and
 * builds a ManagerResponseHandler with code 29.
 */
package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.PostMeActivateCouponResponse
import com.teldarex.trinum.trinumdal.responses.PutFCMResponse

/**
 * Unified response handler for UserManager.
 */
class UserResponseHandler(
    private val type: Int,
    private val listener: UserManager.UserManagerInterface?
) : Function1<Any?, Unit> {

    /**
     * The nullable listener is passed through to either callback.
     */
    override fun invoke(response: Any?) {
        when (type) {
            0 -> (response as PutFCMResponse)
                    .build(PutFcmCallback(listener, response, 1))
            else -> (response as PostMeActivateCouponResponse)
                    .build(ManagerResponseHandler(listener, response, 29))
        }
    }
}
