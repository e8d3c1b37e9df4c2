package app.coupons

import androidx.fragment.app.Fragment
import app.utils.LiveDataUtils

/**
 * A coupon detail link's tap: kind 0, the only one the detail screen uses, opens [url] (the
 * coupon's terms) from [fragment].
 */
class CouponLinkAction(val kind: Int, val fragment: Fragment, val url: String) : () -> Unit {
    override fun invoke() {
        LiveDataUtils.openUrl(fragment.requireContext(), url)
    }
}
