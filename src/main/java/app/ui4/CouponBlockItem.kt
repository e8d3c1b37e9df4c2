/*
 * Pairs a coupon block with its coupons as an entry of ItemType 1, printed as Block(...).
 */
package app.ui4

import app.cinema.model.CouponBlockViewModel
import app.cinema.model.CouponViewModel

data class CouponBlockItem(
    val block: CouponBlockViewModel,
    val coupons: ArrayList<CouponViewModel>
) : ItemType(1) {

    override fun toString(): String = "Block(block=$block, coupons=$coupons)"
}
