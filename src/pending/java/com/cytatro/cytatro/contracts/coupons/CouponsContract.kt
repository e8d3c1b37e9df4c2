/*
 * For the coupon list, the presenter pulls state, the selected summary and the filter options from
 * the view, then pushes back lists, availability changes, refresh and empty states, and
 * status-coded messages.
 */
package com.cytatro.cytatro.contracts.coupons

import c9.CouponScreenState
import com.cytatro.cytatro.contracts.base.BaseContract
import q8.CouponFilter
import q8.CouponFilterOptions
import q8.CouponSummary

interface CouponsContract {

    interface View : BaseContract.View {

        fun getState(): CouponScreenState?

        fun showCoupons(couponSummaries: List<CouponSummary>)

        /**
         * Nullable, so callers must handle the case where no summary is selected.
         */
        fun getCouponSummary(): CouponSummary?

        fun updateCouponStatus(id: Int, isAvailable: Boolean)

        fun getCouponSelection(): CouponFilterOptions?

        fun getCouponFilter(): CouponFilter?

        fun showRefreshing()

        fun showCouponList(couponSummaries: List<CouponSummary>)

        /**
         * The visibility flag must be set back to false once coupons appear again.
         */
        fun setEmptyVisible(isVisible: Boolean)

        fun showCouponMessage(statusCode: Int, description: String)

        fun showEmptyState()

        fun hideRefresh()

    }

    interface Presenter : BaseContract.Presenter<View> {

    }
}
