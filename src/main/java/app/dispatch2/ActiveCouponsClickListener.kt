package app.dispatch2

import android.view.View

/**
 * The buttons of [ActiveCouponsFragment]: kind 0, its back button, closes the screen and returns to
 * the coupons it was opened from.
 */
class ActiveCouponsClickListener(val fragment: ActiveCouponsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.parentFragmentManager.popBackStack()
    }
}
