/*
 * Handles results for the coupons screen, with kind choosing how value is read: 0 updates the
 * active-coupon count, 1 and 2 submit coupon and category lists to their adapters, 3 stores the
 * coupons state and follows pending push navigation, and any other kind shows a TrinumError. Each
 * branch works through owner.b cast to CouponsFragment and does nothing when that is null. The
 * caller must pair each kind with the matching value type, or a cast fails.
 */
package coupons

import app.billing.replaceFragment
import app.cinema.model.CouponViewModel
import app.cinema.model.CouponsState
import app.cinema.ui.CouponsFragment as CouponsPresenter
import app.dispatch2.ActiveCouponsFragment
import app.dispatch2.CandyBarScreen
import app.dispatch2.CouponsFragment
import app.dispatch2.DispatchRunnable
import app.dispatch2.DispatchRunnable2
import app.ui.util.TransitionType
import app.ui4.CategoryAdapter
import app.ui4.CategoryItem
import app.ui4.CouponBookAdapter
import app.user.PreferencesStore
import com.cytatro.R.id as Id
import com.teldarex.trinum.trinumdal.service.TrinumError
import java.util.Locale

class CouponsHandler(val owner: CouponsPresenter, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Unlike kinds 1 and 2, a null value is not tolerated here; the cast to a non-null
                // list throws.
                val list = value as List<CouponViewModel>
                // Coupon with the earliest activation date limit
                val first = list.minByOrNull {
                    it.activationDateLimit
                }
                // An empty list leaves first null, so colorHex is null too, as it is when the
                // earliest coupon has no status; on ties minByOrNull keeps the first coupon in
                // list order.
                val colorHex = first?.status?.colorHex
                (owner.b as CouponsFragment?)?.also {
                    val count = list.size
                    it.couponsBinding?.also { b ->
                        b.buttonCouponsActive.text = String.format(Locale.getDefault(), "%d", count)
                        // The CandyBarScreen runnable gets the count, 0, the fragment, colorHex
                        // and the binding, and is queued on the button, so it runs later on the UI
                        // thread rather than inside this callback.
                        b.buttonCouponsActive.post(
                            CandyBarScreen(
                                count,
                                0,
                                it,
                                colorHex,
                                b
                            )
                        )
                    }
                }
            }

            1 -> {
                // A null list is ignored here and in kind 2, leaving the adapter untouched.
                val list = value as List<CouponViewModel>?
                if (list != null) {
                    (owner.b as CouponsFragment?)?.also {
                        val commitCallback =
                            DispatchRunnable2(
                                it,
                                0
                            )
                        (it.couponsAdapter.value as CouponBookAdapter).d.submitList(
                            list,
                            commitCallback
                        )
                    }
                }
            }

            2 -> {

                val list = value as List<CategoryItem>?
                if (list != null) {
                    (owner.b as CouponsFragment?)?.also {
                        val commitCallback =
                            DispatchRunnable(
                                0,
                                it,
                                list as Any
                            )
                        (it.categoriesAdapter.value as CategoryAdapter).submitList(
                            list,
                            commitCallback
                        )
                    }
                }
            }

            3 -> {
                val couponsBook = value as CouponsState
                (owner.b as CouponsFragment?)?.also {
                    // The state is published to categoryLive before loading is hidden and before
                    // any label or navigation step below.
                    it.getViewModel().categoryLive.value = couponsBook
                    it.hideLoading()

                    if (PreferencesStore.preferences?.getBoolean(
                            "FIELDS_FROM_PUSH_PENDING",
                            false
                        ) == true
                    ) {
                        // The flag is cleared before the extras are read, so they drive navigation
                        // only once per time the flag is set; a missing preferences store counts
                        // as false.
                        PreferencesStore.preferences?.edit()?.also { editor ->
                            editor.putBoolean("FIELDS_FROM_PUSH_PENDING", false)
                            editor.apply()
                        }
                        val intent = it.activity?.intent
                        // Extras are tried in order: a category name wins and skips bindCardLabel;
                        // otherwise the label is bound, then a numeric coupon id opens its detail,
                        // else SHOW_ACTIVE_COUPONS opens the active list. For example, COUPON_ID
                        // "42" opens coupon 42, while "abc" becomes null and falls through.
                        val categoryName =
                            intent?.getStringExtra("com.cytatro.CouponsBook.COUPONS_CATEGORY")
                        if (categoryName != null) {
                            it.getViewModel().selectedCategory.value = categoryName
                        } else {
                            CouponsPresenter.bindCardLabel(it, couponsBook)
                            val couponId =
                                intent?.getStringExtra("com.cytatro.CouponsBook.COUPON_ID")
                                    ?.toIntOrNull()
                            if (couponId != null) {
                                it.openCouponDetail(couponId)
                            } else if (intent?.getBooleanExtra(
                                    "com.cytatro.CouponsBook.SHOW_ACTIVE_COUPONS",
                                    false
                                ) == true
                            ) {
                                it.parentFragmentManager.replaceFragment(
                                    ActiveCouponsFragment(),
                                    Id.container_without_statusbar,
                                    TransitionType.RIGHT_TO_LEFT
                                )
                            }
                        }
                    } else {
                        CouponsPresenter.bindCardLabel(it, couponsBook)
                    }
                }
            }

            else -> {
                // Reached for every kind other than 0 to 3; value must be a TrinumError.
                val error = value as TrinumError
                (owner.b as CouponsFragment?)?.also {
                    it.hideLoading()
                    it.showActivityError(error)
                }
            }
        }
    }
}
