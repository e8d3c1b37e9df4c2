/*
 * For the coupon detail screen, the view shows one coupon's details, reports its status and
 * availability, and reacts once the coupon is redeemed.
 */
package com.cytatro.cytatro.contracts.coupons

import c9.CouponScreenState
import com.cytatro.cytatro.contracts.base.BaseContract
import n8.CouponDetails

interface CouponDetailContract {

    interface View : BaseContract.View {
        fun showCoupon(couponDetails: CouponDetails)

        /**
         * Non-null here, unlike the nullable getState in CouponsContract, so the view must have a
         * state ready.
         */
        fun getState(): CouponScreenState

        fun getCouponStatus(): Int

        fun showDetailLoader()

        fun isAvailable(): Boolean

        fun onCouponRedeemed()

    }

    interface Presenter : BaseContract.Presenter<View>
}
