/*
 * Fills a GetMeCouponsResponse from the JSON under "data". It turns the available and active
 * coupon arrays and the category, block and promo arrays into lists of parsed models. It then runs
 * store on the main dispatcher. Parsing stays on the caller's dispatcher, and only the store call
 * moves to the main thread, after every field has been assigned.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.models.CouponBlockModel
import com.teldarex.trinum.trinumdal.models.CouponCategoryModel
import com.teldarex.trinum.trinumdal.models.CouponModel
import com.teldarex.trinum.trinumdal.models.CouponPromoModel
import com.teldarex.trinum.trinumdal.responses.GetMeCouponsResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun loadCoupons(response: GetMeCouponsResponse, store: () -> Unit) {
    // When "data" is absent, no field is assigned and the response keeps its previous values, but
    // store still runs.
    response.response.obj("data")?.also { data ->
        data.obj("coupons")?.also { coupons ->
            response.availableCoupons = coupons.array("available")?.let { array ->
                (0 until array.length()).mapNotNull { index ->
                    val u = array.get(index)
                    // Entries that are not JSON objects are skipped. For example, an "available"
                    // array of [{…}, 5, {…}] yields two coupons. A missing array becomes an empty
                    // list.
                    if (u !is JSONObject) return@mapNotNull null
                    CouponModel.parse(u)
                }
            } ?: emptyList()
            response.activeCoupons = coupons.array("active")?.let { array ->
                (0 until array.length()).mapNotNull { index ->
                    val u = array.get(index)
                    if (u !is JSONObject) return@mapNotNull null
                    CouponModel.parse(u)
                }
            } ?: emptyList()
        }
        // Categories, blocks and promos are read from "data" directly, so they are set even when
        // "coupons" is missing.
        response.categories = data.array("categories")?.let { array ->
            (0 until array.length()).mapNotNull { index ->
                val u = array.get(index)
                if (u !is JSONObject) return@mapNotNull null
                CouponCategoryModel.parse(u)
            }
        } ?: emptyList()
        response.blocks = data.array("blocks")?.let { array ->
            (0 until array.length()).mapNotNull { index ->
                val u = array.get(index)
                if (u !is JSONObject) return@mapNotNull null
                CouponBlockModel.parse(u)
            }
        } ?: emptyList()
        response.promos = data.array("promos")?.let { array ->
            (0 until array.length()).mapNotNull { index ->
                val u = array.get(index)
                if (u !is JSONObject) return@mapNotNull null
                CouponPromoModel.parse(u)
            }
        } ?: emptyList()
    }
    withContext(Dispatchers.Main) {
        store()
    }
}
