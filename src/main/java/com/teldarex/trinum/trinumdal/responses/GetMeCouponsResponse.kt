/*
 * Reads five coupon lists from the data object on a Default-dispatcher coroutine: available and
 * active coupons, categories, blocks and promos, each mapped through its model's parse. Completion
 * then runs, and BaseResponse.build posts it to the main thread.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.CouponBlockModel
import com.teldarex.trinum.trinumdal.models.CouponCategoryModel
import com.teldarex.trinum.trinumdal.models.CouponModel
import com.teldarex.trinum.trinumdal.models.CouponPromoModel
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetMeCouponsResponse : BaseResponse() {
    /**
     * All five lists start empty and are non-null. When data is not read as an object none of them
     * changes, so callers see empty lists.
     */
    var availableCoupons: List<CouponModel> = listOf()
    var activeCoupons: List<CouponModel> = listOf()
    var categories: List<CouponCategoryModel> = listOf()
    var blocks: List<CouponBlockModel> = listOf()
    var promos: List<CouponPromoModel> = listOf()

    override fun parseData(completion: () -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            response.obj("data")?.let { data ->
                availableCoupons = data.array("available_coupons")?.let { array ->
                    (0 until array.length()).mapNotNull { CouponModel.parse(array.getJSONObject(it)) }
                } ?: listOf()
                activeCoupons = data.array("active_coupons")?.let { array ->
                    (0 until array.length()).mapNotNull { CouponModel.parse(array.getJSONObject(it)) }
                } ?: listOf()
                categories = data.array("categories")?.let { array ->
                    (0 until array.length()).mapNotNull { CouponCategoryModel.parse(array.getJSONObject(it)) }
                } ?: listOf()
                blocks = data.array("blocks")?.let { array ->
                    (0 until array.length()).mapNotNull { CouponBlockModel.parse(array.getJSONObject(it)) }
                } ?: listOf()
                promos = data.array("promos")?.let { array ->
                    (0 until array.length()).mapNotNull { CouponPromoModel.parse(array.getJSONObject(it)) }
                } ?: listOf()
            }
            completion()
        }
    }
}
