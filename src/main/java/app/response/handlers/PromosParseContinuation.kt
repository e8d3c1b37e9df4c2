/*
 * Turns the data object of a promos response into three lists stored on the response: regular,
 * wide and featured promos. It then runs the callback on the main dispatcher. Each list is built
 * the same way: entries that are not JSON objects, or that parse to null, are skipped, and an
 * absent array makes that list null.
 */
package app.response.handlers

import com.teldarex.trinum.trinumdal.models.PromoFeaturedModel
import com.teldarex.trinum.trinumdal.models.PromoModel
import com.teldarex.trinum.trinumdal.models.WidePromoModel
import com.teldarex.trinum.trinumdal.responses.GetPromosResponse
import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.obj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

suspend fun PromosParseContinuation(
    response: GetPromosResponse,
    callback: () -> Unit
) {
    val obj = obj(response.response, "data")
    // Without a data object none of the three lists is assigned, so they keep whatever values the
    // response already held.
    if (obj != null) {
        val array = array(obj, "promo")
        response.promos = array?.let { jsonArray ->
            ArrayList<PromoModel>().apply {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.get(i) as? JSONObject ?: continue
                    PromoModel.parse(jsonObject)?.let { add(it) }
                }
            }
        }
        val array2 = array(obj, "promoWideFixed")
        response.widePromos = array2?.let { jsonArray ->
            ArrayList<WidePromoModel>().apply {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.get(i) as? JSONObject ?: continue
                    // Only WidePromoModel.parse is wrapped here, so a JSONException from it skips
                    // just that entry instead of leaving this function.
                    try { WidePromoModel.parse(jsonObject) } catch (e: JSONException) { null }?.let { add(it) }
                }
            }
        }
        val array3 = array(obj, "promoFeaturedMovie")
        response.promosFeatured = array3?.let { jsonArray ->
            ArrayList<PromoFeaturedModel>().apply {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.get(i) as? JSONObject ?: continue
                    PromoFeaturedModel.parse(jsonObject)?.let { add(it) }
                }
            }
        }
    }
    withContext(Dispatchers.Main) { callback() }
}
