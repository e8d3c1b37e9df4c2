package app.dispatch2

import app.ui4.CategoryAdapter
import app.ui4.CouponBookAdapter
import kotlin.jvm.internal.Lambda

/**
 * Builds the lazily created parts of [CouponsFragment]: kind 0 the coupon book adapter, whose
 * clicks open the coupon detail, and kind 1 the category adapter, whose clicks select a category.
 */
class AdapterProvider(val fragment: CouponsFragment, val kind: Int) : Lambda<Any>(0), () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        0 -> CouponBookAdapter(
            FunctionReferenceAdapter(
                1, fragment, CouponsFragment::class.java, "openCouponDetail", "openCouponDetail(I)V", 0, 0
            )
        )
        1 -> CategoryAdapter(DispatchLambda(fragment, 1) as (String) -> Unit)
        // Nothing in the tree tells what kind 2 builds, and nothing reads it yet.
        else -> throw UnsupportedOperationException("AdapterProvider kind $kind")
    }
}
