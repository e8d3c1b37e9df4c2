/*
 * Holds a coupon block's id and name, copied once from the model. Equality, hash and text form use
 * only these two values, so two instances built from models with the same id and name compare
 * equal and hash alike.
 */
package app.cinema.model

import com.teldarex.trinum.trinumdal.models.CouponBlockModel

class CouponBlockViewModel(model: CouponBlockModel) {

    val couponId: String = model.id
    val couponName: String = model.name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponBlockViewModel) return false

        if (couponId != other.couponId) return false
        if (couponName != other.couponName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = couponId.hashCode()
        result = 31 * result + couponName.hashCode()
        return result
    }

    override fun toString(): String {
        return "CouponBlockViewModel(id=$couponId, name=$couponName)"
    }

}
