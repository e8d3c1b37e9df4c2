package app.user

import app.coupon.ApplyCouponCallback
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.service.TrinumError
import coupons.ResponseErrorHandler

// Only errors and coupon activation are handled here; every other callback keeps the interface default.
class UserManagerCouponListener(
    @JvmField val couponCallback: ApplyCouponCallback,
    @JvmField val errorCallback: ResponseErrorHandler
) : UserManager.UserManagerInterface {
    override fun onError(error: TrinumError) {
        // The interface default runs first, then the error is forwarded.
        super.onError(error)
        errorCallback(error)
    }

    override fun onPostCouponActivate(coupon: String?) {
        super.onPostCouponActivate(coupon)
        // The coupon string is not passed on; the callback takes no arguments.
        couponCallback()
    }
}
