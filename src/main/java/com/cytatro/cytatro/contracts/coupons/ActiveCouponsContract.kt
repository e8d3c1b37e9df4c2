/*
 * Pairs the active coupons view with its presenter; the view reports a nullable screen state,
 * toggles loading and shows status-coded errors.
 */
package com.cytatro.cytatro.contracts.coupons

import app.cinema.model.CouponsState as CouponScreenState
import com.cytatro.cytatro.contracts.base.BaseContract

interface ActiveCouponsContract {

    interface View : BaseContract.View {

        fun getState(): CouponScreenState?

        fun showErrorMessage(statusCode: Int, description: String)

        fun setLoading(loading: Boolean)
    }

    interface Presenter : BaseContract.Presenter<View> {

    }
}
