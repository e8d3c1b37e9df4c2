package mappers

import app.cinema.model.CandyCartItem
import app.cinema.model.CouponsState
import app.cinema.model.MovieAttributeViewModel

/**
 * A LiveData map: kind 26 gives an attribute's display name, kind 27 the cart extras that are
 * still ordered, kind 28 the active coupons of a CouponsState.
 */
class StateMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        26 -> (value as MovieAttributeViewModel).displayName ?: ""
        27 -> (value as List<CandyCartItem>).filter { it.qty > 0 }
        28 -> (value as CouponsState).activeCoupons
        else -> throw UnsupportedOperationException("StateMapper kind $kind")
    }
}
