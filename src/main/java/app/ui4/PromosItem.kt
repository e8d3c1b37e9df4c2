/*
 * Wraps a list of coupon promos as an entry of ItemType 2, printed as Promos(...).
 */
package app.ui4

import app.cinema.model.CouponPromoViewModel

data class PromosItem(
    val promos: List<CouponPromoViewModel>
) : ItemType(2) {

    override fun toString(): String = "Promos(promos=$promos)"
}
